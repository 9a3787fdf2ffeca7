/*
 * Drives home-screen photo widgets whose images come from PhotoWidgetService. onUpdate stores the
 * Context and calls updateWidget for each id, which points the widget's stack view at the service
 * through an intent carrying that widget id. onReceive lets the base class dispatch the broadcast
 * first. Then, only for broadcasts whose extras set fromConfig and hold a valid widget id, it
 * hands a WidgetPersister for that widget to showWhenReady on PhotoConfigActivity.interstitialAd.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos.PhotoConfigActivity;

import app.widget3.WidgetPersister;

public class PhotoWidget extends AppWidgetProvider {
    public static final int DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Set by onReceive and onUpdate and read by updateWidget, so it must be assigned before
     * updateWidget runs.
     */
    public Context context;

    public final void updateWidget(int widgetId, AppWidgetManager widgetManager) {
        // The widget id extra lets the service's factory fetch only this widget's images.
        Intent intent = new Intent(context, PhotoWidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // When intents are compared, the extras are ignored, so we need to embed the extras
        // into the data so that the extras will not be ignored.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_photo);
        // Shown while the factory reports zero items, which includes the case where the image
        // fetch failed.
        views.setEmptyView(R.id.stackView, R.id.empty_view);
        views.setRemoteAdapter(R.id.stackView, intent);
        widgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        this.context = context;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (!bundle.getBoolean("fromConfig", false)) {
            return;
        }
        int widgetId = bundle.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                DEFAULT_WIDGET_ID
        );
        if (widgetId != DEFAULT_WIDGET_ID) {
            PhotoConfigActivity.interstitialAd.showWhenReady(new WidgetPersister(this, bundle, context, widgetId, 1));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        for (int widgetId : appWidgetIds) {
            updateWidget(widgetId, appWidgetManager);
        }
    }
}
