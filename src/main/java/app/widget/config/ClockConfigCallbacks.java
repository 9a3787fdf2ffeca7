/*
 * Handles the analog clock setup screen's callbacks by acting on one ClockConfigActivity: a tab
 * pick selects that tab, a style color pick stores the color and tints the preview, and
 * pushWidgetUpdate finishes setup. That last call draws the widget from the activity's
 * backgroundColor, clockStyle and styleColor, sends it to the widget with appWidgetId, saves the
 * same three values under keys for that id, then returns the result and closes the screen. Those
 * fields must be set before pushWidgetUpdate runs, because a null styleColor or backgroundColor
 * throws a NullPointerException there.
 */
package app.widget.config;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;


import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;

import app.ads.callback.AdCallback;
import app.color.ColorCallback;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import java.util.Objects;

public final class ClockConfigCallbacks implements AdCallback, ColorCallback, PickerItem.OnValueSelectedListener {
    public final ClockConfigActivity activity;

    public ClockConfigCallbacks(ClockConfigActivity activity) {
        this.activity = activity;
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int tab) {
        this.activity.selectTab(tab);
    }

    @Override // app.color.ColorCallback
    public void onStyleSelected(ColorValue color) {
        ClockConfigActivity clockConfigActivity = this.activity;
        clockConfigActivity.styleColor = color;
        // Only the on-screen preview is tinted here; the widget gets this color later, when
        // pushWidgetUpdate reads styleColor.
        clockConfigActivity.styleImage.setColorFilter(color.primaryColorInt());
    }

    @Override // app.ads.callback.AdCallback
    public void pushWidgetUpdate() {
        ClockConfigActivity clockConfigActivity = this.activity;
        // Fails at once with a NullPointerException if the activity is null, before any widget or
        // preference work starts.
        Objects.requireNonNull(clockConfigActivity);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(clockConfigActivity);
        RemoteViews remoteViews = new RemoteViews(clockConfigActivity.getPackageName(), R.layout.widget_analog_clock_content);
        // RemoteViews can carry a bitmap but not a Drawable, so the background is drawn onto a 200
        // by 200 ARGB_8888 bitmap first.
        Drawable drawable = clockConfigActivity.backgroundColor.toDrawable(clockConfigActivity, 40);
        Bitmap background = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        // Without bounds a drawable has an empty rectangle and draws nothing, which would leave
        // the bitmap transparent.
        drawable.setBounds(0, 0, 200, 200);
        drawable.draw(canvas);
        remoteViews.setImageViewBitmap(R.id.analog_clock_background, background);
        remoteViews.setImageViewResource(R.id.analog_clock_style, clockConfigActivity.clockStyle);
        // setInt makes the widget host call setColorFilter(int) on the style image, tinting it
        // with the primary value of styleColor just as the preview was tinted.
        remoteViews.setInt(R.id.analog_clock_style, "setColorFilter", clockConfigActivity.styleColor.primaryColorInt());
        appWidgetManager.updateAppWidget(clockConfigActivity.appWidgetId, remoteViews);
        // Each key ends with the widget id, so widget 17 stores "clock_background_17" and several
        // clock widgets keep separate settings. apply() writes in the background.
        SharedPreferences.Editor editor = clockConfigActivity.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.putString("clock_background_" + clockConfigActivity.appWidgetId, clockConfigActivity.backgroundColor.toString());
        editor.putString("clock_style_color_" + clockConfigActivity.appWidgetId, clockConfigActivity.styleColor.toString());
        editor.putInt("clock_style_" + clockConfigActivity.appWidgetId, clockConfigActivity.clockStyle);
        editor.apply();
        // A configuration activity must return RESULT_OK with the appWidgetId extra.
        // Otherwise the launcher treats setup as cancelled and drops the widget.
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", clockConfigActivity.appWidgetId);
        clockConfigActivity.setResult(Activity.RESULT_OK, intent);
        clockConfigActivity.finish();
    }
}
