/*
 * Renders each battery widget as one bitmap showing the current battery level, with colours taken
 * from settings saved per widget. onEnabled registers the provider instance on the application
 * context for ACTION_BATTERY_CHANGED and keeps it in a static field, so onDisabled can unregister
 * that same object. onReceive sends battery-changed, power-connected and power-disconnected
 * actions to onUpdate for every id of this provider. Any other broadcast with an action stops
 * there. Only action-less broadcasts flagged fromConfig hand a WidgetPersister to the config
 * screen's interstitial ad. onUpdate reads three colours per id and calls renderBattery, which
 * inflates a layout off-screen and turns it into a bitmap.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Views.CustomProgressBar;

import app.widget2.BatteryWidgetColors;
import app.widget2.ColorValue;

import app.widget3.WidgetPersister;

public class BatteryWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * onReceive and onUpdate overwrite this with the latest context.
     */
    public Context context;

    /** The instance that onEnabled registered for ACTION_BATTERY_CHANGED, until onDisabled unregisters it. */
    public static BatteryWidget batteryReceiver;

    @Override
    public void onEnabled(Context context) {
        // This is set before registering, so onDisabled finds the exact object that was
        // registered.
        batteryReceiver = this;
        // The context given to a manifest receiver does not allow registerReceiver, so the
        // application context is used here.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        // The system makes a new instance for each broadcast, so the registered one is kept above.
        if (batteryReceiver != null) context.getApplicationContext().unregisterReceiver(batteryReceiver);
        // Clearing the field lets a later onEnabled register a new instance and stops a repeated
        // onDisabled from unregistering again.
        batteryReceiver = null;
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        this.context = context;
        // Every broadcast that has an action returns after this block, whether or not it matched.
        // Standard widget actions have already been handled by super.
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED) ||
                    intent.getAction().equals(Intent.ACTION_POWER_CONNECTED) ||
                    intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // Every placed battery widget of this app is redrawn, not just one id.
                int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), BatteryWidget.class.getName()));
                onUpdate(context, appWidgetManager, widgetIds);
            }
            return;
        }

        Bundle extras = intent.getExtras();
        // Broadcasts without extras are dropped here.
        if (extras == null) return;

        if (extras.getBoolean("fromConfig", false)) {
            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // Saving is deferred to BatteryConfigActivity's static interstitialAd through a
                // WidgetPersister, so that object must exist when the broadcast arrives.
                BatteryConfigActivity.interstitialAd.showWhenReady(new WidgetPersister(this, extras, context, appWidgetId, 0));
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        for (int appWidgetId : appWidgetIds) {
            RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_battery);
            try {
                SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

                // Keys are the prefix plus the widget id, e.g. id 7 reads battery_background_7,
                // battery_text_color_7 and battery_icon_color_7.
                String batteryBackgroundColorString = settings.getString("battery_background_" + appWidgetId, "");
                String batteryTextColorString = settings.getString("battery_text_color_" + appWidgetId, "");
                String batteryIconColorString = settings.getString("battery_icon_color_" + appWidgetId, "");

                ColorValue batteryBackgroundColor = ColorValue.parse(batteryBackgroundColorString);
                ColorValue batteryTextColor = ColorValue.parse(batteryTextColorString);
                ColorValue batteryIconColor = ColorValue.parse(batteryIconColorString);

                BatteryWidgetColors widgetColors = new BatteryWidgetColors(batteryBackgroundColor, batteryTextColor, batteryIconColor);
                // The whole face, including text and progress bar, becomes one bitmap set on a
                // single ImageView.
                Bitmap renderedWidget = renderBattery(context, widgetColors);
                widgetView.setImageViewBitmap(R.id.battery_image_view_widget, renderedWidget);
                appWidgetManager.updateAppWidget(appWidgetId, widgetView);
            } catch (Exception ex) {
                // Only the exception message is logged, and the loop goes on to the next id.
                Log.d("BatteryWidget", "Exception Message : " + ex.getMessage());
            }
        }
    }

    /**
     * Builds the battery face off-screen. It inflates the content layout into a new MATCH_PARENT
     * RelativeLayout and fills the text and progress bar with the current level. It then applies
     * the three colours and returns WidgetUtils.viewToBitmap of the group. The method is static
     * and uses only its arguments, so code outside a provider instance can call it.
     */
    public static Bitmap renderBattery(Context ctx, BatteryWidgetColors colors) {
        final RelativeLayout viewGroup = new RelativeLayout(ctx);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_battery_content, viewGroup, true);

        final ImageView bgIv = viewGroup.findViewById(R.id.battery_background_image);
        final ImageView iconIv = viewGroup.findViewById(R.id.battery_icon);
        final TextView percentageTv = viewGroup.findViewById(R.id.battery_level_text);
        final CustomProgressBar progressBar = viewGroup.findViewById(R.id.battery_progress_bar);

        // The level is read once and used for both views, e.g. 57 gives the text 57% and progress
        // 57.
        int batteryLevel = WidgetUtils.getBatteryLevel(ctx);
        percentageTv.setText(batteryLevel + "%");
        progressBar.setProgress(batteryLevel);

        percentageTv.setTextColor(colors.textColor.primaryColorInt());
        iconIv.setColorFilter(colors.iconColor.primaryColorInt());
        // The background gets a drawable built with the extra argument 40, while the text and icon
        // use only the primary colour int.
        bgIv.setBackground(colors.backgroundColor.toDrawable(ctx, 40));

        return WidgetUtils.viewToBitmap(viewGroup);
    }
}
