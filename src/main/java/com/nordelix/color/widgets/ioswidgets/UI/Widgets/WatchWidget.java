/*
 * Renders a digital watch widget that shows the time, date and battery level, laid out from a
 * saved ClassicWatchConfig, and redraws every instance on each minute tick. onEnabled registers
 * the provider on the application context for ACTION_TIME_TICK and keeps it in a static field for
 * onDisabled to unregister. onUpdate parses watch_prefs_ plus the id and calls updateWatch, which
 * runs renderWatch with a WatchBitmapTask. renderWatch returns the bitmap itself when needBitmap
 * is true. Otherwise it passes the bitmap to the callback and returns null. An action-less
 * broadcast flagged fromConfig hands a WatchSaveTask to the config screen's interstitial ad.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets;

import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;

import app.widget2.BitmapCallback;
import app.widget2.ClassicWatchConfig;

import app.widget3.WatchBitmapTask;
import app.widget3.WatchSaveTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WatchWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /** The instance that onEnabled registered for ACTION_TIME_TICK, until onDisabled unregisters it. */
    public static WatchWidget tickReceiver;

    @Override
    public void onEnabled(Context context) {
        // This is set before registering, so onDisabled unregisters the exact object that was
        // registered.
        tickReceiver = this;
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, about once a
        // minute. The application context is used because a receiver's own context does not allow
        // registerReceiver.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_TIME_TICK));
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        // The system makes a new instance for each broadcast, so the registered one is kept above.
        if (tickReceiver != null) context.getApplicationContext().unregisterReceiver(tickReceiver);
        // Clearing the field lets a later onEnabled start over and keeps a repeated onDisabled
        // from unregistering twice.
        tickReceiver = null;
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.d("ClassicWatchWidget", "onReceive: ");

        // Every broadcast with an action returns after this block, so only action-less broadcasts
        // reach the config path below.
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                Log.d("ClassicWatchWidget", "onReceive: time tick");
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // All placed watch widgets of this app are redrawn on each tick.
                int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), WatchWidget.class.getName()));
                onUpdate(context, appWidgetManager, widgetIds);
            }
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) return;

        if (extras.getBoolean("fromConfig", false)) {
            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // Unlike the other widgets' tasks, this one gets no provider instance, only the
                // extras, context and id.
                WatchSaveTask saveTask = new WatchSaveTask(extras, context, appWidgetId);
                WatchConfigActivity.interstitialAd.showWhenReady(saveTask);
            }
        }
    }

    /**
     * Creates fresh RemoteViews for this id and lets renderWatch hand the finished bitmap to a
     * WatchBitmapTask. Passing needBitmap false selects that callback path.
     */
    public static void updateWatch(Context context, ClassicWatchConfig watchData, int appWidgetId, AppWidgetManager appWidgetManager) {
        final RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_watch);
        renderWatch(context, watchData, new WatchBitmapTask(widgetView, appWidgetManager, appWidgetId), false);
    }

    /**
     * Inflates the frame layout and then the watch face from data.layout, fills in the battery
     * level, time and date, and applies the four colours. When needBitmap is true, the bitmap is
     * returned and callback is not used. Otherwise the weather icon is cleared, the bitmap goes
     * synchronously to callback, and null is returned.
     */
    public static Bitmap renderWatch(Context ctx, ClassicWatchConfig data, BitmapCallback callback, boolean needBitmap) {
        final RelativeLayout viewGroup = new RelativeLayout(ctx);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_watch_content, viewGroup, true);

        // Create contents
        final View watchView = LayoutInflater.from(ctx).inflate(data.layout, null, false);

        // bind contents to views
        final TextView timeTv = watchView.findViewById(R.id.clock_watch_ui);
        final TextView dateTv = watchView.findViewById(R.id.date_watch_ui);
        final TextView batteryTv = watchView.findViewById(R.id.battery_watch_ui);
        final ImageView batteryIv = watchView.findViewById(R.id.battery_icon_watch_ui);
        final ImageView weatherIv = watchView.findViewById(R.id.weather_watch_ui);

        // Fill in battery level, time and date
        batteryTv.setText(WidgetUtils.getBatteryLevel(ctx) + "%");
        // Both strings are formatted from the same instant in the default locale.
        final Date todayDate = Calendar.getInstance().getTime();
        // The pattern gives the full weekday name, a newline, then a two-digit day, full month
        // name and four-digit year.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE\ndd MMMM yyyy");
        // hh is the 12-hour clock with no AM/PM marker, e.g. 13:05 shows as 01:05.
        final String currentTime = new SimpleDateFormat("hh:mm").format(todayDate);
        final String currentDate = dateFormat.format(todayDate);

        timeTv.setText(currentTime);
        dateTv.setText(currentDate);

        // Apply colors
        timeTv.setTextColor(data.timeColor.primaryColorInt());
        dateTv.setTextColor(data.dateColor.primaryColorInt());
        batteryTv.setTextColor(data.batteryColor.primaryColorInt());
        batteryIv.setColorFilter(data.iconColor.primaryColorInt());

        // This path skips the weather-icon clearing and never touches callback.
        if (needBitmap) {
            final LinearLayout watchHolder = viewGroup.findViewById(R.id.watch_ui_holder);
            // Removing any views already in the holder leaves only this face inside it.
            watchHolder.removeAllViews();
            watchHolder.addView(watchView);
            return WidgetUtils.viewToBitmap(viewGroup);
        }

        // Only the callback path clears the weather icon to transparent.
        weatherIv.setImageResource(android.R.color.transparent);

        final LinearLayout watchHolder = viewGroup.findViewById(R.id.watch_ui_holder);
        watchHolder.removeAllViews();
        watchHolder.addView(watchView);

        // The bitmap goes to the callback before this method returns, and the method itself
        // returns null.
        final Bitmap resultBitmap = WidgetUtils.viewToBitmap(viewGroup);
        callback.onBitmapReady(resultBitmap);
        return null;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            // The key is watch_prefs_ plus the id, e.g. watch_prefs_9, and ids whose config does
            // not parse are left unchanged.
            String jsonString = settings.getString("watch_prefs_" + appWidgetId, "");
            ClassicWatchConfig data = ClassicWatchConfig.fromString(jsonString);
            if (data != null) {
                updateWatch(context, data, appWidgetId, appWidgetManager);
            }
        }
    }

}
