/*
 * Parses a weather API JSON response into current conditions: time zone id, temperatures,
 * condition text, icon URL and numeric code. getConditionImageUrl reads the device clock to choose
 * a night or day table. It then maps ranges of conditionCode onto keys of a fixed name-to-URL
 * table. fromJson returns null when the JSON can't be read.
 */
package app.widget2;

import android.icu.util.Calendar;
import android.os.Build;
import android.util.Log;

import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherInfo {
    public final String locationName;
    public final double tempC;
    public final double tempF;
    public final String conditionText;
    public final String conditionIconUrl;
    public final int conditionCode;
    public final double feelsLike;
    /**
     * Filled afresh for each instance by an anonymous HashMap subclass's initializer; every key
     * that getConditionImageUrl looks up is present here.
     */
    public Map<String, String> imageUrls = new HashMap() {{
        this.put("thunder", "https://s-media-cache-ak0.pinimg.com/originals/2e/43/73/2e4373184057ab029b5ca15aca484b09.jpg");
        this.put("rainyNight", "https://s3.envato.com/files/32036621/rainy-night-window-pr.jpg");
        this.put("rainy", "https://c1.staticflickr.com/1/25/44040866_f74b3a3fd3_b.jpg");
        this.put("cloudy", "https://static1.squarespace.com/static/57523357c2ea515ccf6c1adb/58dcea75bebafb06e997da9c/58dcece61e5b6cf38585d46b/1490873606398/mostly+cloudy.jpg");
        this.put("cloudyNight", "https://hatterkep.kepek-hatterkepek.hu/221/2213461.jpg");
        this.put("snow", "https://static.bhphotovideo.com/explora/sites/default/files/Correct.jpg");
        this.put("clear", "https://mota.ru/upload/wallpapers/2010/05/14/08/01/22099/mota_ru_0051405-2560x1600.jpg");
        this.put("clearNight", "https://dncache-mauganscorp.netdna-ssl.com/thumbseg/1615/1615594-bigthumbnail.jpg");
        this.put("drizzle", "https://s-media-cache-ak0.pinimg.com/736x/e4/43/f5/e443f59b4f03dd487d090a279c2f08ab--rain-drops-water-drops.jpg");
        this.put("drizzleNight", "https://c1.staticflickr.com/8/7482/15859210528_7fc3e7fcd6_b.jpg");
        this.put("haze", "https://ak3.picdn.net/shutterstock/videos/3578564/thumb/1.jpg");
        this.put("hazeNight", "https://farm4.static.flickr.com/3023/2801417308_82e8f25367.jpg");
        this.put("tornado", "https://i.ytimg.com/vi/5QnsRXUbsK4/maxresdefault.jpg");
        this.put("cold", "https://static.pexels.com/photos/374/snow-dawn-sunset-winter.jpg");
        this.put("windy", "https://ak9.picdn.net/shutterstock/videos/4337360/thumb/1.jpg");
        this.put("windyNight", "https://s-media-cache-ak0.pinimg.com/736x/ea/5c/03/ea5c035613ecb1852fd9189eb61673ee--beach-at-night-on-the-beach.jpg");
        this.put("hail", "https://s-media-cache-ak0.pinimg.com/236x/7c/60/3d/7c603d9183ff32c92330780a2ebdcfca--rainy-weather-rainy-days.jpg");
        this.put("sunny", "https://i.ytimg.com/vi/rG9fev-m0ag/maxresdefault.jpg");
    }};

    public WeatherInfo(final String locationName, final double tempC, final double tempF,
                       final String conditionText, final String conditionIconUrl, final int conditionCode, double feelsLike, double feelsLikeF) {
        this.locationName = locationName;
        this.tempC = tempC;
        this.tempF = tempF;
        this.conditionText = conditionText;
        this.conditionIconUrl = String.format("https:%s", conditionIconUrl);
        this.conditionCode = conditionCode;
        this.feelsLike = feelsLike;
    }

    public static WeatherInfo fromJson(String json) {
        WeatherInfo weatherObject = null;
        try {
            final JSONObject data = new JSONObject(json);
            final JSONObject locationObject = data.getJSONObject("location");
            final JSONObject currentObject = data.getJSONObject("current");
            final JSONObject conditionObject = currentObject.getJSONObject("condition");
            // locationName takes the time zone id ("tz_id"), not a place name.
            final String locationName = locationObject.getString("tz_id");
            final double tempC = currentObject.getDouble("temp_c");
            final double tempF = currentObject.getDouble("temp_f");
            final double feelsLike = currentObject.getDouble("feelslike_c");
            final double feelsLikeF = currentObject.getDouble("feelslike_f");
            final String conditionText = conditionObject.getString("text");
            final String conditionIconUrl = conditionObject.getString("icon");
            final int conditionCode = conditionObject.getInt("code");
            weatherObject = new WeatherInfo(locationName, tempC, tempF, conditionText, conditionIconUrl, conditionCode, feelsLike, feelsLikeF);
            return weatherObject;
        } catch (JSONException ex) {
            Log.d("WeatherHelper", "JSONException: " + ex.getMessage());
            ex.printStackTrace();
            return weatherObject;
        }
    }

    public String getConditionImageUrl() {
        String image = null;
        int currentHour = 0;
        // current hour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar calendar = Calendar.getInstance();
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            Time time = new Time(System.currentTimeMillis());
            currentHour = time.getHours();
        }
        // night Time
        if (currentHour > 17 && currentHour <= 24) {
            // The ranges don't overlap and are checked top to bottom, so the first match decides
            // the key.
            if (conditionCode >= 200 && conditionCode <= 232) {
                image = imageUrls.get("thunder");
            } else if (conditionCode >= 300 && conditionCode <= 321) {
                image = imageUrls.get("drizzleNight");
            } else if (conditionCode >= 500 && conditionCode <= 531) {
                image = imageUrls.get("rainyNight");
            } else if (conditionCode >= 600 && conditionCode <= 622) {
                image = imageUrls.get("snow");
            } else if (conditionCode >= 701 && conditionCode <= 721) {
                // fog and mist
                image = imageUrls.get("hazeNight");
            } else if (conditionCode == 800) {
                image = imageUrls.get("clearNight");
            } else if (conditionCode >= 801 && conditionCode <= 804) {
                image = imageUrls.get("cloudyNight");
            } else if (conditionCode >= 900 && conditionCode <= 902) {
                image = imageUrls.get("tornado");
            } else if (conditionCode == 903) {
                image = imageUrls.get("cold");
            } else if (conditionCode == 905) {
                image = imageUrls.get("windyNight");
            } else if (conditionCode == 906) {
                image = imageUrls.get("hail");
            } else {
                image = imageUrls.get("windyNight");
            }
        } else {
            // day Time
            if (conditionCode >= 200 && conditionCode <= 232) {
                image = imageUrls.get("thunder");
            } else if (conditionCode >= 300 && conditionCode <= 321) {
                image = imageUrls.get("drizzle");
            } else if (conditionCode >= 500 && conditionCode <= 531) {
                image = imageUrls.get("rainy");
            } else if (conditionCode >= 600 && conditionCode <= 622) {
                image = imageUrls.get("snow");
            } else if (conditionCode >= 701 && conditionCode <= 721) {
                // fog and mist
                image = imageUrls.get("haze");
            } else if (conditionCode == 800) {
                image = imageUrls.get("clear");
            } else if (conditionCode >= 801 && conditionCode <= 804) {
                image = imageUrls.get("cloudy");
            } else if (conditionCode >= 900 && conditionCode <= 902) {
                image = imageUrls.get("tornado");
            } else if (conditionCode == 903) {
                image = imageUrls.get("cold");
            } else if (conditionCode == 904) {
                image = imageUrls.get("sunny");
            } else if (conditionCode == 905) {
                image = imageUrls.get("windy");
            } else if (conditionCode == 906) {
                image = imageUrls.get("hail");
            } else {
                image = imageUrls.get("windy");
            }
        }


        return image;
    }
    public String getFeelsLikeText() {
        // Appends U+02DA after the Celsius feels-like value; for example, 21.5 gives "Feels Like:
        // 21.5˚".
        return "Feels Like: " + feelsLike + "\u02DA";
    }
    @Override
    public String toString() {
        // Leaves out feelsLike and the image table.
        return "Weather{" +
                "locatioName='" + locationName + '\'' +
                ", tempC=" + tempC +
                ", tempF=" + tempF +
                ", conditionText='" + conditionText + '\'' +
                ", conditionIconUrl='" + conditionIconUrl + '\'' +
                ", conditionCode=" + conditionCode +
                '}';
    }
}
