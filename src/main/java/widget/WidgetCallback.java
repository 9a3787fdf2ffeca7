/*
 * Adapts one object to many callback interfaces. Each instance holds a target and a kind, and each
 * interface method casts target to the type that method needs, so an instance works only for the
 * methods that match the target it was built with. kind chooses a branch only in a_6 and then, and
 * the other methods ignore it. The handlers finish the photo widget's configuration, post a
 * gzipped JSON log request over HTTP, forward Task outcomes, wire an analytics listener for crash
 * breadcrumbs, show loaded weather and apply a note text color.
 */
package widget;

import analytics.AnalyticsConnector;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.appcompat.app.MediaSizeFitter;

import backend.TransportBackend;

import breadcrumbs.BreadcrumbHandler;

import callbacks.AdCallback;

import colors.ColorCallback;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Note.NoteConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos.PhotoConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.WeatherConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos.PhotoWidgetService;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.i0_2;
import com.belrorix.adkit.crash.AdKitJavaCrashProcessor;
import com.belrorix.adkit.crash.JavaCrashData;
import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.internal.Yk;
import com.belrorix.adkit.internal.c1_2;
import com.belrorix.adkit.internal.jk;
import com.belrorix.adkit.internal.ln;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.sn;
import com.belrorix.adkit.internal.v9_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;
import com.yandex.mobile.ads.exo.drm.b_2;
import com.yandex.mobile.ads.impl.di;
import com.yandex.mobile.ads.impl.m10;

import crash.CrashReport;
import crash.ReportSender;

import crashanalytics.AnalyticsListener;
import crashanalytics.AnalyticsReceiver;

import deferred.DeferredValue;
import com.google.firebase.inject.Provider;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.runtime.logging.Logging;


import app.widget2.ColorValue;
import app.widget2.WeatherInfo;

import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

import pending.TaskRunner;

import retry.Retrier;

import app.widget.WeatherLoader;

public final class WidgetCallback implements ColorCallback, AdCallback, WeatherLoader.Listener, DeferredValue.Listener, Continuation, Retrier.Attempt, OnCompleteListener, rc_2, m10.a_2 {
    /**
     * Selects the branch in a_6 (13 to 16, with any other value going to the banner presenter) and
     * in then (7, with any other value going to the TaskCompletionSource).
     */
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type must match the method that is called,
     * otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public WidgetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public Object a_6(Object input) {
        // An unlisted kind is not skipped: it falls to the default branch and fails at the cast if
        // target is not a BannerPresenterImpl.
        switch (this.kind) {
            case 13:
                return AdKitJavaCrashProcessor.d((AdKitJavaCrashProcessor) this.target, (JavaCrashData) input);
            case 14:
                return c1_2.a((c1_2) this.target, (Yk) input);
            case 15:
                return sn.a((jk) this.target, (Callable) input);
            case 16:
                return v9_2.a((v9_2) this.target, (ln) input);
            default:
                return BannerPresenterImpl.p((BannerPresenterImpl) this.target, (AdKitAdEntity) input);
        }
    }

    @Override // callbacks.AdCallback
    public void updateWidget() {
        PhotoConfigActivity photoConfigActivity = (PhotoConfigActivity) this.target;
        // Selected images are saved under the widget id before the widget is drawn, so the adapter
        // can find them.
        photoConfigActivity.photoDatabase.saveImages(photoConfigActivity.selectedUris, photoConfigActivity.widgetId);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(photoConfigActivity);
        Intent intent = new Intent(photoConfigActivity, PhotoWidgetService.class);
        intent.putExtra("appWidgetId", photoConfigActivity.widgetId);
        // Extras do not count when intents are compared, so the intent's own URI form is stored as
        // its data. This keeps intents for different widget ids distinct, and each widget gets its
        // own adapter.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews remoteViews = new RemoteViews(photoConfigActivity.getPackageName(), R.layout.widget_photo);
        // empty_view is shown while the stack has no items.
        remoteViews.setEmptyView(R.id.stackView, R.id.empty_view);
        remoteViews.setRemoteAdapter(R.id.stackView, intent);
        appWidgetManager.updateAppWidget(photoConfigActivity.widgetId, remoteViews);
        photoConfigActivity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().apply();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("appWidgetId", photoConfigActivity.widgetId);
        // RESULT_OK carrying appWidgetId confirms the photo widget's configuration.
        photoConfigActivity.setResult(Activity.RESULT_OK, resultIntent);
        photoConfigActivity.finish();
    }

    // Posts the gzipped request body and maps connection and encoding failures to 500 and 400 responses.
    public Object sendRequest(Object input) throws IOException {
        TransportBackend transportBackend = (TransportBackend) this.target;
        TransportBackend.Request request = (TransportBackend.Request) input;
        Objects.requireNonNull(transportBackend);
        Logging.d("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically. A 301, 302 or 307 is returned to the caller
        // with the Location URL instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.3"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request has a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the streams at the end of this block finishes the gzip body, which must happen
        // before the response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = transportBackend.encoder;
            LogRequest body = request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            encoder.encode(body, bufferedWriter);
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.Response(400, null, 0L);
        }
        // Reading the response code completes the exchange after the body has been sent.
        int responseCode = httpURLConnection.getResponseCode();
        Logging.d("CctTransportBackend", "Status Code: " + responseCode);
        Logging.d("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Other non-200 codes are passed through with no redirect and a wait of 0.
        if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            LogResponse logResponse = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)));
            // The server's requested delay before the next request is carried in the response, for
            // example 0 when the body sets none.
            return new TransportBackend.Response(responseCode, null, logResponse.getNextRequestWaitMillis());
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The callback is notified whether the task succeeded or failed.
        TaskRunner.Callback callback = (TaskRunner.Callback) this.target;
        callback.notifyComplete();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean enqueued;
        // Kind 7 reports whether a crash report was enqueued. Any other kind copies the task's
        // outcome into a TaskCompletionSource.
        switch (this.kind) {
            case 7:
                Objects.requireNonNull((ReportSender) this.target);
                if (task.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    i0_2 logger = i0_2.g;
                    logger.t("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getSessionId());
                    File reportFile = crashReport.getFile();
                    // Once enqueued, the local report file is deleted. If deletion fails, the
                    // failure is only logged and the result stays true.
                    if (reportFile.delete()) {
                        logger.t("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.J("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                // The result is boxed to a Boolean for the continuation.
                return enqueued;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    // trySetResult does not throw if the source has already been completed, for
                    // example by another task.
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A failed task is expected to carry an exception. A null one throws here and
                // leaves the source unset.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
        }
    }

    @Override // deferred.DeferredValue.Listener
    public void onAnalyticsAvailable(Provider valueProvider) {
        AnalyticsReceiver analyticsReceiver = (AnalyticsReceiver) this.target;
        Objects.requireNonNull(analyticsReceiver);
        i0_2 logger = i0_2.g;
        logger.t("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) valueProvider.get();
        MediaSizeFitter connectorEventSource = new MediaSizeFitter(analyticsConnector);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        // Registration is tried with the "clx" origin first. A null handle means that origin was
        // refused.
        AnalyticsConnector.Handle handle = analyticsConnector.registerListener("clx", analyticsListener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // "crash" is the fallback origin, and success with it only logs an update notice.
            handle = analyticsConnector.registerListener("crash", analyticsListener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.t("Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            // The event logger wraps the connector and is given a 500 ms limit.
            BlockingEventLogger eventLogger = new BlockingEventLogger(connectorEventSource, 500, TimeUnit.MILLISECONDS);
            // Locking the receiver makes copying its pending handlers and publishing the new
            // fields one step for any code that synchronizes on the same receiver.
            synchronized (analyticsReceiver) {
                // Handlers queued before analytics became available are moved into the new
                // breadcrumb receiver.
                for (BreadcrumbHandler handler : analyticsReceiver.pendingHandlers) {
                    breadcrumbReceiver.addHandler(handler);
                }
                analyticsListener.breadcrumbReceiver = breadcrumbReceiver;
                analyticsListener.eventLogger = eventLogger;
                analyticsReceiver.breadcrumbSource = breadcrumbReceiver;
                analyticsReceiver.eventLogger = eventLogger;
            }
            return;
        }
        // Reached only when both origins returned a null handle.
        logger.J("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    @Override // app.widget.WeatherLoader.Listener
    public void onWeatherLoaded(WeatherInfo weatherInfo) {
        WeatherConfigActivity weatherConfigActivity = (WeatherConfigActivity) this.target;
        Objects.requireNonNull(weatherConfigActivity);
        // A null result leaves the screen unchanged, including the previously stored weatherData.
        if (weatherInfo != null) {
            weatherConfigActivity.weatherData = weatherInfo;
            weatherConfigActivity.nameText.setText(weatherInfo.locationName);
            // A degree-like sign is appended, so 21 shows as "21˚".
            weatherConfigActivity.tempText.setText(weatherInfo.tempC + "\u02da");
            weatherConfigActivity.conditionText.setText(weatherInfo.conditionText);
            weatherConfigActivity.feelsLikeText.setText(weatherInfo.getFeelsLikeText());
            // Glide loads both images asynchronously into their views.
            Glide.with(weatherConfigActivity).load(weatherInfo.getConditionImageUrl()).into(weatherConfigActivity.backgroundImage);
            Glide.with(weatherConfigActivity).load(weatherInfo.conditionIconUrl).into(weatherConfigActivity.conditionIcon);
        }
    }

    @Override // colors.ColorCallback
    public void onThemeChanged(ColorValue colorValue) {
        NoteConfigActivity noteConfigActivity = (NoteConfigActivity) this.target;
        // The color is stored for NoteWidgetUpdater, which reads textColor when it saves the
        // widget, and the editor is recolored at once.
        noteConfigActivity.textColor = colorValue;
        noteConfigActivity.noteEditText.setTextColor(colorValue.primaryColorInt());
    }

    @Override // com.yandex.mobile.ads.impl.m10.a_2
    public void a(Object input) {
        b_2.b((b_2.c_2) this.target, (di) input);
    }
}
