/*
 * Shows a note widget: saved text over a header image that is tinted and faded from a stored
 * background colour. onUpdate reads the text, background colour and text colour keyed by widget id
 * from SHARED_PREFS. It sets them through RemoteViews directly, without drawing a bitmap. A
 * broadcast flagged fromConfig with a valid id hands a WidgetUpdater to the note config screen's
 * interstitial ad instead of updating directly.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Note.NoteConfigActivity;

import app.widget2.ColorValue;

import app.widget3.WidgetUpdater;

public class NoteWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * onReceive and onUpdate overwrite this with the latest context, and onUpdate takes the
     * package name from it.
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
        // super dispatches standard widget actions to onUpdate before the config check.
        super.onReceive(context, intent);
        this.context = context;
        Bundle extras = intent.getExtras();
        // Broadcasts without extras stop here.
        if (extras == null) return;

        if (extras.getBoolean("fromConfig", false)) {
            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // This path goes through NoteConfigActivity.interstitialAd and passes 1 as the last
                // WidgetUpdater argument, where the clock widget passes 0.
                NoteConfigActivity.interstitialAd.showWhenReady(new WidgetUpdater(this, extras, context, appWidgetId, 1));
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        for (int appWidgetId : appWidgetIds) {
            Log.d("NoteWidget", "onUpdate: ");
            SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            // Keys are the prefix plus the id, e.g. note_text_5, note_background_5 and
            // note_text_color_5 for widget 5.
            String noteTextString = settings.getString("note_text_" + appWidgetId, "");
            String noteBackgroundString = settings.getString("note_background_" + appWidgetId, "");
            String noteTextColorString = settings.getString("note_text_color_" + appWidgetId, "");

            ColorValue noteBackgroundColor = ColorValue.parse(noteBackgroundString);
            ColorValue noteTextColor = ColorValue.parse(noteTextColorString);

            final RemoteViews widgetView = new RemoteViews(this.context.getPackageName(), R.layout.widget_note);
            try {
                widgetView.setTextViewText(R.id.text_view_widget, noteTextString);
                widgetView.setTextColor(R.id.text_view_widget, noteTextColor.primaryColorInt());
                // RemoteViews calls setColorFilter on the header by method name, tinting it with
                // the background colour.
                widgetView.setInt(R.id.header_widget, "setColorFilter", noteBackgroundColor.primaryColorInt());
                // The alpha byte of the same colour becomes the image alpha, e.g. 0x80FF0000 gives
                // 128 of 255, so a translucent colour also makes the header translucent.
                widgetView.setInt(R.id.header_widget, "setImageAlpha", Color.alpha(noteBackgroundColor.primaryColorInt()));
                appWidgetManager.updateAppWidget(appWidgetId, widgetView);
            } catch (Exception ex) {
                // Only the message is logged, and the loop goes on to the next id.
                Log.d("NoteWidget", "Exception Message : " + ex.getMessage());
            }
        }
    }

}
