/*
 * Runs as the interstitial's completion step. It builds widget_weather RemoteViews, renders the
 * activity's weatherData into them for the activity's widgetId through a WidgetPersister, then
 * returns RESULT_OK with that id and closes the screen. It reads the activity's fields at the
 * moment the ad completes, so they must be filled by then.
 */
package config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.WeatherConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WeatherWidget;

import app.widget3.WidgetPersister;

import callback.AdCallback;

/**
 * The weather screen's save once the interstitial is done: draws the loaded weather into the
 * launcher's widget, then reports success and closes.
 */
public class ConfigCallback implements AdCallback {
    public final WeatherConfigActivity activity;
    public final int kind;

    public ConfigCallback(WeatherConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        RemoteViews views = new RemoteViews(activity.getPackageName(), R.layout.widget_weather);
        WeatherWidget.renderWeather(activity, activity.weatherData, new WidgetPersister(views, activity, manager, activity.widgetId));
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
        // A launcher keeps a newly added widget only when its configuration screen returns
        // RESULT_OK together with EXTRA_APPWIDGET_ID; otherwise it discards the widget.
        activity.setResult(WeatherConfigActivity.RESULT_OK, result);
        activity.finish();
    }
}
