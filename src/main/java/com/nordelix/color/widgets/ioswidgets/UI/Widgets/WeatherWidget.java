/*
 * Fills the weather widget with loaded weather data and switches its layout with the widget's
 * size. onUpdate, and the ACTION_UPDATE_WEATHER broadcast through it, run updateWeatherWidget for
 * each id. That method starts a WeatherLoader with a WidgetUpdater bound to the id's RemoteViews.
 * renderWeather fills an off-screen layout from a WeatherInfo and loads the condition background
 * with Glide. Only after that request succeeds or fails does it start the icon load in loadIcon,
 * whose WidgetImageListener receives the view and callback. onAppWidgetOptionsChanged switches
 * between two layout variants through a partial update.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.WeatherConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Views.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.widget2.BitmapCallback;
import app.widget2.WeatherInfo;

import app.widget.WeatherLoader;

import app.widget3.WidgetImageListener;
import app.widget3.WidgetUpdater;

import app.callbacks.PolymorphicAdapter;

public class WeatherWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Loads the icon URL as a drawable into iconIv. The callback is passed only to
     * WidgetImageListener, so loadIcon reports nothing itself.
     */
    public static void loadIcon(Context ctx, String iconUrl, View view, ImageView iconIv, BitmapCallback callback) {
        Glide.with(ctx).asDrawable().load(iconUrl).listener(new WidgetImageListener(view, callback, iconIv)).into(iconIv);
    }

    /**
     * Returns nothing. The caller hears back only through callback, which is passed along to
     * loadIcon after the background request finishes.
     */
    public static void renderWeather(Context ctx, WeatherInfo data, BitmapCallback callback) {
        final RelativeLayout viewGroup = new RelativeLayout(ctx);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_weather_content, viewGroup, true);

        final TextView addressTv = viewGroup.findViewById(R.id.name_text);
        final TextView temperatureTv = viewGroup.findViewById(R.id.temp_text);
        final TextView conditionTv = viewGroup.findViewById(R.id.condition_text);
        final TextView feelsLikeTv = viewGroup.findViewById(R.id.feels_like_text);
        final ImageView iconIv = viewGroup.findViewById(R.id.condition_icon);
        final RoundedImageView backgroundImage = viewGroup.findViewById(R.id.weather_background_image);

        addressTv.setText(data.locationName);
        // A U+02DA character is appended after tempC as the degree mark.
        temperatureTv.setText(data.tempC + "\u02da");
        conditionTv.setText(data.conditionText);
        feelsLikeTv.setText(data.getFeelsLikeText());

        String imagePath = data.getConditionImageUrl();
        // The icon load is chained inside this listener, so the icon request starts only after the
        // background request ends.
        Glide.with(ctx).load(imagePath).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // On failure a loading placeholder is shown, and the icon load still goes ahead,
                // so the chain continues either way.
                backgroundImage.setImageResource(R.drawable.shimmer_loading);
                loadIcon(ctx, data.conditionIconUrl, viewGroup, iconIv, callback);
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // The drawable is set here, and because the method returns false, Glide also
                // delivers it to the target.
                backgroundImage.setImageDrawable((Drawable) resource);
                loadIcon(ctx, data.conditionIconUrl, viewGroup, iconIv, callback);
                return false;
            }
        }).into(backgroundImage);
    }

    /**
     * Builds a broadcast PendingIntent back to this provider with the given action. Intent
     * matching compares the action, so different actions get separate PendingIntents even with the
     * same request code 0.
     */
    public static PendingIntent buildActionIntent(Context ctx, String action) {
        final Intent actionIntent = new Intent(ctx, WeatherWidget.class);
        actionIntent.setAction(action);
        return PendingIntent.getBroadcast(ctx, 0, actionIntent, 0);
    }

    /**
     * Chooses one of two layout variants by comparing minWidth with maxHeight. When minWidth is
     * larger, the max_height pair shows and the max_width pair is hidden; otherwise the reverse.
     * For example, minWidth 250 and maxHeight 110 shows the max_height views. Missing keys read as
     * 0, so an empty bundle shows the max_width pair.
     */
    public static void applySizeVisibility(Bundle extras, RemoteViews widgetView) {
        int minWidth = extras.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxHeight = extras.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int maxWidth = extras.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = extras.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        widgetView.setViewVisibility(R.id.weather_image_view_widget_max_width, minWidth > maxHeight ? View.GONE : View.VISIBLE);
        widgetView.setViewVisibility(R.id.layout_follow_max_width, minWidth > maxHeight ? View.GONE : View.VISIBLE);
        widgetView.setViewVisibility(R.id.weather_image_view_widget_max_height, minWidth > maxHeight ? View.VISIBLE : View.GONE);
        widgetView.setViewVisibility(R.id.layout_follow_max_height, minWidth > maxHeight ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Only the visibility settings are applied, so the weather content and clicks stay.
        final RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        applySizeVisibility(newOptions, widgetView);

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, widgetView);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Any other action ends after super, so only action-less broadcasts are checked for
        // fromConfig.
        if (intent.getAction() != null) {
            if ("ACTION_UPDATE_WEATHER".equals(intent.getAction())) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // All placed weather widgets of this app are refreshed.
                onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, WeatherWidget.class)));
            }

        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            if (extras.getBoolean("fromConfig", false)) {
                // The config case reads no widget id and passes
                // PolymorphicAdapter.IGNORE_AD_FINISHED, not a task bound to a widget, to the
                // static interstitialManager.
                WeatherConfigActivity.interstitialManager.showWhenReady(PolymorphicAdapter.IGNORE_AD_FINISHED);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWeatherWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Makes no view changes itself. It hands fresh RemoteViews for this id, the manager and the id
     * to a WidgetUpdater, then starts a WeatherLoader with it. An exception while creating or
     * starting the loader drops this id's update, and the loop in onUpdate goes on.
     */
    public final void updateWeatherWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        final RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        try {
            WeatherLoader weatherLoader = new WeatherLoader(context, new WidgetUpdater(context, widgetView, appWidgetManager, appWidgetId));
            weatherLoader.load();
        } catch (Exception ex) {
        }
    }


}
