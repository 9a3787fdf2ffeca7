/*
 * Reads the chosen layout and four colors from a configuration bundle into a ClassicWatchConfig,
 * saves its string form in shared preferences under a per-widget key, then asks WatchWidget to
 * redraw that widget with it.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;

import app.util.StringHelper;
import app.widget2.ClassicWatchConfig;
import app.widget2.ColorValue;

import app.ads.AdCallback;

public final class WatchSaveTask implements AdCallback {
    public final Bundle data;
    public final Context context;
    public final int widgetId;

    public WatchSaveTask(Bundle data, Context context, int widgetId) {
        this.data = data;
        this.context = context;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        Bundle b = this.data;
        Context ctx = this.context;
        int wid = this.widgetId;
        // Colors are parsed from bundle strings in the order battery, icon, date, time, matching
        // the constructor arguments.
        ClassicWatchConfig cfg = new ClassicWatchConfig(
            b.getInt("selectedLayout"),
            ColorValue.parse(b.getString("selectedBatteryColor")),
            ColorValue.parse(b.getString("selectedIconColor")),
            ColorValue.parse(b.getString("selectedDateColor")),
            ColorValue.parse(b.getString("selectedTimeColor"))
        );
        SharedPreferences prefs = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Including the widget id in the key keeps each watch widget's settings separate.
        editor.putString(StringHelper.concat("watch_prefs_", wid), cfg.toString());
        editor.apply();
        // The redraw is given cfg directly rather than re-reading preferences, so it does not
        // depend on when apply finishes writing.
        WatchWidget.updateWatch(ctx, cfg, wid, AppWidgetManager.getInstance(ctx));
    }
}
