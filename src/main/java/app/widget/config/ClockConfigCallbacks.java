package app.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;


import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;

import app.ads.InterstitialAdManager;
import app.ads.callback.AdCallback;
import app.color.ColorCallback;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import java.util.Objects;

/**
 * Callbacks for the clock configuration screen: tab selection, style colour, and the final
 * save-and-close step.
 */
public final class ClockConfigCallbacks implements AdCallback, ColorCallback, PickerItem.OnValueSelectedListener {
    public final ClockConfigActivity activity;

    public ClockConfigCallbacks(ClockConfigActivity clockConfigActivity) {
        this.activity = clockConfigActivity;
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int i) {
        this.activity.selectTab(i);
    }

    @Override // app.color.ColorCallback
    public void onStyleSelected(ColorValue colorValue) {
        ClockConfigActivity clockConfigActivity = this.activity;
        clockConfigActivity.styleColor = colorValue;
        // Keeps the chosen colour for saving and tints the preview right away.
        clockConfigActivity.styleImage.setColorFilter(colorValue.primaryColorInt());
    }

    /**
     * The order matters. The widget is drawn first, then its settings are saved under its id, and
     * only then is success reported and the screen closed.
     */
    @Override // app.ads.callback.AdCallback
    public void pushWidgetUpdate() {
        ClockConfigActivity clockConfigActivity = this.activity;
        InterstitialAdManager interstitialAdManager = ClockConfigActivity.interstitialAd;
        Objects.requireNonNull(clockConfigActivity);
        AppWidgetManager instance = AppWidgetManager.getInstance(clockConfigActivity);
        RemoteViews remoteViews = new RemoteViews(clockConfigActivity.getPackageName(), R.layout.widget_analog_clock_content);
        Drawable drawable = clockConfigActivity.backgroundColor.toDrawable(clockConfigActivity, 40);
        // RemoteViews takes a bitmap here, so the background drawable is drawn into a fixed
        // 200×200 ARGB bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Bounds must be set before drawing. A drawable's default bounds are empty, so it would
        // draw nothing.
        drawable.setBounds(0, 0, 200, 200);
        drawable.draw(canvas);
        remoteViews.setImageViewBitmap(R.id.analog_clock_background, createBitmap);
        remoteViews.setImageViewResource(R.id.analog_clock_style, clockConfigActivity.clockStyle);
        remoteViews.setInt(R.id.analog_clock_style, "setColorFilter", clockConfigActivity.styleColor.primaryColorInt());
        instance.updateAppWidget(clockConfigActivity.appWidgetId, remoteViews);
        // Mode 0 is MODE_PRIVATE. Each key ends with the widget id, so widget 17 stores
        // "clock_background_17" and several clock widgets keep separate settings. apply() writes
        // in the background.
        SharedPreferences.Editor edit = clockConfigActivity.getSharedPreferences("SHARED_PREFS", 0).edit();
        StringBuilder keyBuilder = new StringBuilder("clock_background_");
        keyBuilder.append(clockConfigActivity.appWidgetId);
        edit.putString(keyBuilder.toString(), clockConfigActivity.backgroundColor.toString());
        edit.putString("clock_style_color_" + clockConfigActivity.appWidgetId, clockConfigActivity.styleColor.toString());
        edit.putInt("clock_style_" + clockConfigActivity.appWidgetId, clockConfigActivity.clockStyle);
        edit.apply();
        // A configuration activity must return RESULT_OK (-1) with the appWidgetId extra.
        // Otherwise the launcher treats setup as cancelled and drops the widget.
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", clockConfigActivity.appWidgetId);
        clockConfigActivity.setResult(-1, intent);
        clockConfigActivity.finish();
    }
}
