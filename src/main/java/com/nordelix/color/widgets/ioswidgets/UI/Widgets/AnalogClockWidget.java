/*
 * Draws each analog clock widget from settings saved per widget id, and defers a configuration
 * broadcast to a later update. onUpdate reads a background colour, a style colour and a clock-face
 * drawable from the SHARED_PREFS file, paints the background into a bitmap and tints the face.
 * onReceive does not draw for a broadcast flagged fromConfig that has a valid id. It builds a
 * WidgetUpdater from the extras and passes it to the config screen's interstitial ad through
 * showWhenReady.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;

import app.widget2.ColorValue;

import app.widget3.WidgetUpdater;

public class AnalogClockWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * onReceive and onUpdate overwrite this with the latest context, and onUpdate builds its
     * RemoteViews and drawable from it.
     */
    public Context context;

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches standard widget actions such as APPWIDGET_UPDATE to onUpdate before the
        // fromConfig check below runs.
        super.onReceive(context, intent);
        this.context = context;
        Bundle extras = intent.getExtras();
        // A broadcast without extras cannot carry the fromConfig flag, so nothing more happens for
        // it.
        if (extras == null) return;

        if (extras.getBoolean("fromConfig", false)) {
            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // INVALID_APPWIDGET_ID is the fallback when the id extra is absent, so it is treated as
            // "no widget" and nothing is queued.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // showWhenReady is called on ClockConfigActivity's static interstitialAd, so that
                // object has to exist when a config broadcast arrives.
                ClockConfigActivity.interstitialAd.showWhenReady(new WidgetUpdater(this, extras, context, appWidgetId, 0));
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        for (int appWidgetId : appWidgetIds) {
            // Keys are the prefix plus the widget id, e.g. widget 12 reads clock_background_12,
            // clock_style_color_12 and clock_style_12.
            SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

            String backgroundColorString = settings.getString("clock_background_" + appWidgetId, "");
            String styleColorString = settings.getString("clock_style_color_" + appWidgetId, "");
            // When no style was saved, the first clock-face drawable is used.
            int selectedStyle = settings.getInt("clock_style_" + appWidgetId, R.drawable.clock_style_1);

            ColorValue backgroundColor = ColorValue.parse(backgroundColorString);
            ColorValue styleColor = ColorValue.parse(styleColorString);

            RemoteViews widgetView = new RemoteViews(this.context.getPackageName(), R.layout.widget_analog_clock_content);
            try {
                Drawable drawable = backgroundColor.toDrawable(this.context);

                // The colour drawable is rasterised at a fixed 200 by 200 pixels, and setBounds
                // below must match that size so the drawable fills the whole bitmap.
                final Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

                final Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, 200, 200);
                drawable.draw(canvas);

                widgetView.setImageViewBitmap(R.id.analog_clock_background, bitmap);
                widgetView.setImageViewResource(R.id.analog_clock_style, selectedStyle);
                // RemoteViews calls setColorFilter on the ImageView by method name, tinting the
                // face with the style colour's primary int.
                widgetView.setInt(R.id.analog_clock_style, "setColorFilter", styleColor.primaryColorInt());
                appWidgetManager.updateAppWidget(appWidgetId, widgetView);
            } catch (Exception ex) {
                // A failure is logged with its stack trace, and the loop goes on to the next id.
                Log.e("AnalogClockWidget", "update failed for widget " + appWidgetId, ex);
            }
        }
    }

}
