/*
 * Reads the service address and place from preferences on the calling thread, fetches on a new
 * background thread, then posts the result to the main looper. fetch is static and blocking, so it
 * can also be called directly off the main thread.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.widget2.WeatherInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches the current weather for the place set in the settings from the weather service, off the
 * main thread, and hands the parsed WeatherInfo to the listener on the main thread; null when the
 * service can't be reached or answers with an error.
 */
public class WeatherLoader {
    /** Settings (in SHARED_PREFS) that say where the weather comes from. */
    public static final String URL_SETTING = "weather_url";
    public static final String PLACE_SETTING = "weather_place";
    public static final String DEFAULT_URL = "https://api.weatherapi.com/v1/current.json";
    public static final String DEFAULT_PLACE = "auto:ip";

    public final Context context;
    public final Listener listener;

    public WeatherLoader(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        // Both settings are read before the thread starts, so a change made during a fetch applies
        // only to the next load.
        SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        String url = settings.getString(URL_SETTING, DEFAULT_URL);
        String place = settings.getString(PLACE_SETTING, DEFAULT_PLACE);
        // Bound to the main looper, so the listener runs on the main thread whichever thread
        // called load.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Each load starts its own thread with no cancellation; overlapping loads each deliver a
        // result, in whatever order they finish.
        new Thread(() -> {
            WeatherInfo info = fetch(url, place);
            mainThread.post(() -> listener.onWeatherLoaded(info));
        }).start();
    }

    public static WeatherInfo fetch(String url, String place) {
        try {
            // Only the place is URL-encoded, so "auto:ip" becomes "auto%3Aip"; the configured
            // address is used as stored and must not already carry a query.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?q=" + URLEncoder.encode(place, "UTF-8")).openConnection();
            try {
                // The finally block still disconnects after this early return, and a non-200 body
                // is never read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads the whole body in 4 KB chunks before parsing.
                    for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                    return WeatherInfo.fromJson(body.toString("UTF-8"));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.d("WeatherLoader", "no weather: " + e);
            return null;
        }
    }

    /**
     * Receives null whenever no weather could be fetched.
     */
    public interface Listener {
        void onWeatherLoaded(WeatherInfo info);
    }

    /** The listener under the name the widget's updater uses. */
    public interface Callback extends Listener {
        void onWeatherData(WeatherInfo info);

        @Override
        default void onWeatherLoaded(WeatherInfo info) {
            onWeatherData(info);
        }
    }
}
