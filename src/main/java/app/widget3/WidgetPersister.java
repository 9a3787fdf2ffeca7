/*
 * Deferred task with two roles chosen by its constructor. The five-argument constructor stores a
 * bundle and a kind. When run, kind 0 saves battery widget colors and redraws that widget, and any
 * other kind stores a photo widget's URI list in the database and refreshes it. The four-argument
 * constructor sets kind 2 and keeps RemoteViews and an AppWidgetManager for onBitmapReady, which
 * finishes a weather widget update. Fields are typed Object because each role stores different
 * types in widget and data, and each method casts them to the types its own role uses.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.BatteryWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos.PhotoWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WeatherWidget;

import app.db.DbHelper;
import app.widget2.BatteryWidgetColors;
import app.widget2.BitmapCallback;
import app.widget2.ColorValue;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class WidgetPersister implements AdCallback, BitmapCallback {

    /**
     * 0 selects the battery branch in run, any other value the photo branch; 2 is set by the
     * weather constructor.
     */
    public final int kind;
    public final Object widget;
    public final Object data;
    public final Context context;
    public final int widgetId;

    /**
     * run casts widget to BatteryWidget for kind 0 and to PhotoWidget otherwise, so the provider
     * passed in must match the kind.
     */
    public WidgetPersister(AppWidgetProvider widget, Bundle dataBundle, Context context, int widgetId, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.data = dataBundle;
        this.context = context;
        this.widgetId = widgetId;
    }

    /**
     * In this role data holds the AppWidgetManager, and onBitmapReady casts it back.
     */
    public WidgetPersister(RemoteViews views, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.kind = 2;
        this.widget = views;
        this.context = context;
        this.data = appWidgetManager;
        this.widgetId = appWidgetId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BatteryWidget bw = (BatteryWidget) widget;
                Bundle b = (Bundle) data;
                Context ctx = context;
                int wid = widgetId;
                // Each color is parsed from its bundle string and saved in toString form under a
                // per-widget key; widget 7 uses battery_background_7, battery_text_color_7 and
                // battery_icon_color_7.
                String bgStr = b.getString("backgroundColor");
                ColorValue bg = ColorValue.parse(bgStr);
                String textStr = b.getString("textColor");
                ColorValue txt = ColorValue.parse(textStr);
                String iconStr = b.getString("iconColor");
                ColorValue icon = ColorValue.parse(iconStr);
                BatteryWidgetColors colors = new BatteryWidgetColors(bg, txt, icon);
                SharedPreferences prefs = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("battery_background_" + wid, bg.toString());
                ed.putString("battery_text_color_" + wid, txt.toString());
                ed.putString("battery_icon_color_" + wid, icon.toString());
                ed.apply();
                AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
                // The layout's package is taken from the widget's own context, not from ctx.
                RemoteViews rv = new RemoteViews(bw.context.getPackageName(), R.layout.widget_battery);
                // Rendering and update errors are only logged; the colors were already applied to
                // preferences, so they stay saved even if the redraw fails.
                try {
                    Bitmap bitmap = BatteryWidget.renderBattery(bw.context, colors);
                    rv.setImageViewBitmap(R.id.battery_image_view_widget, bitmap);
                    mgr.updateAppWidget(wid, rv);
                } catch (Exception e) {
                    Log.d("BatteryWidget", "Exception Message : " + e.getMessage());
                }
                break;
            }
            default: {
                PhotoWidget pw = (PhotoWidget) widget;
                Bundle b = (Bundle) data;
                Context ctx = context;
                int wid = widgetId;
                @SuppressWarnings("unchecked")
                ArrayList<Uri> uris = (ArrayList<Uri>) b.getSerializable("uris_list");
                // A null or empty list ends the task without opening the database or refreshing
                // the widget.
                if (uris == null || uris.isEmpty()) {
                    break;
                }
                DbHelper dbHelper = new DbHelper(ctx);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                Log.d("DBManager", "saveImages: ");
                // Inserts one row per URI, each tagged with this widget id.
                for (int i = 0; i < uris.size(); i++) {
                    String uriStr = uris.get(i).toString();
                    ContentValues cv = new ContentValues();
                    cv.put("uri_path", uriStr);
                    cv.put("widget_id", wid);
                    db.insert("photos_table", null, cv);
                }
                // The refresh runs after every insert has been issued and before the database is
                // closed.
                pw.updateWidget(wid, AppWidgetManager.getInstance(ctx));
                db.close();
                break;
            }
        }
    }

    /**
     * Called with the rendered weather bitmap: sets it, wires the reload buttons
     * and updates all weather widgets.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RemoteViews views = (RemoteViews) widget;
        Context ctx = context;
        AppWidgetManager mgr = (AppWidgetManager) data;
        int wid = widgetId;
        // The same bitmap goes into both image views, one for the maximum-height layout and one
        // for the maximum-width layout.
        views.setImageViewBitmap(R.id.weather_image_view_widget_max_height, bitmap);
        views.setImageViewBitmap(R.id.weather_image_view_widget_max_width, bitmap);
        // Both reload buttons get an intent built from the same action string.
        views.setOnClickPendingIntent(R.id.reload_button_1,
            WeatherWidget.buildActionIntent(ctx, "ACTION_UPDATE_WEATHER"));
        views.setOnClickPendingIntent(R.id.reload_button_2,
            WeatherWidget.buildActionIntent(ctx, "ACTION_UPDATE_WEATHER"));
        // The size options read for this id decide, through applySizeVisibility, which image view
        // stays visible.
        Bundle options = mgr.getAppWidgetOptions(wid);
        WeatherWidget.applySizeVisibility(options, views);
        Log.d("WeatherWidget", "updateWidget: ");
        ComponentName cn = new ComponentName(ctx, WeatherWidget.class);
        // Because the update targets the ComponentName, the visibility chosen from this id's
        // options is sent to every weather widget instance.
        mgr.updateAppWidget(cn, views);
    }
}
