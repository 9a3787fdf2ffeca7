package app.widget3;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;

import app.widget2.BitmapCallback;

import scheduling.WorkRunner;
import synchronization.Guard;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Fields are Object because they hold different types per role: RemoteViews and AppWidgetManager
 * for onBitmapReady, WorkRunner and TransportContext for call.
 */
public final class WatchBitmapTask implements BitmapCallback, Guard.Section {
    public final Object widget;
    public final Object appWidgetManager;
    public final int widgetId;

    public WatchBitmapTask(Object widget, Object appWidgetManager, int widgetId) {
        this.widget = widget;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RemoteViews views = (RemoteViews) widget;
        AppWidgetManager mgr = (AppWidgetManager) appWidgetManager;
        int wid = widgetId;
        views.setImageViewBitmap(R.id.watch_image_view_widget, bitmap);
        mgr.updateAppWidget(wid, views);
    }

    @Override
    public Object call() {
        WorkRunner runner = (WorkRunner) widget;
        TransportContext transportContext = (TransportContext) appWidgetManager;
        int attempt = widgetId;
        // In this role widgetId holds the attempt number; the next attempt is scheduled. The
        // result is always null.
        runner.scheduler.schedule(transportContext, attempt + 1);
        return null;
    }
}
