/*
 * Deferred task with two roles, set up like WidgetPersister. With a bundle and a kind, run saves
 * analog clock settings (kind 0) or note settings (any other kind) to shared preferences, then
 * redraws that widget through new RemoteViews. The four-argument constructor sets kind 2 and
 * stores RemoteViews and an AppWidgetManager for onWeatherData. That method passes the weather
 * data to WeatherWidget.renderWeather along with a WidgetPersister built from the same fields, and
 * that persister's onBitmapReady completes the update when it is given the bitmap.
 */
package app.widget3;

import app.widget.WeatherLoader;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.AnalogClockWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.NoteWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WeatherWidget;

import app.widget2.ColorValue;
import app.widget2.WeatherInfo;

import app.ads.AdCallback;

public final class WidgetUpdater implements AdCallback, WeatherLoader.Callback {

    /**
     * 0 selects the clock branch in run, any other value the note branch; 2 is set by the weather
     * constructor.
     */
    public final int kind;
    public final Object widget;
    public final Object data;
    public final Context context;
    public final int widgetId;

    public WidgetUpdater(AppWidgetProvider widget, Bundle dataBundle, Context context, int appWidgetId, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.data = dataBundle;
        this.context = context;
        this.widgetId = appWidgetId;
    }

    /**
     * Renders loaded weather data into the given views; does nothing when no data arrived.
     */
    @Override
    public void onWeatherData(WeatherInfo info) {
        if (info != null) {
            // WidgetPersister's weather constructor takes the context second, so the fields are
            // passed in a different order here.
            WeatherWidget.renderWeather(
                context,
                info,
                new WidgetPersister(
                    (RemoteViews) widget,
                    context,
                    (AppWidgetManager) data,
                    widgetId
                )
            );
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AnalogClockWidget aw = (AnalogClockWidget) widget;
                Bundle b = (Bundle) data;
                Context ctx = context;
                int wid = widgetId;
                // Settings are stored under per-widget keys; widget 3 uses clock_background_3,
                // clock_style_color_3 and clock_style_3.
                String bgStr = b.getString("backgroundColor");
                String styleStr = b.getString("styleColor");
                ColorValue bgColor = ColorValue.parse(bgStr);
                ColorValue styleColor = ColorValue.parse(styleStr);
                // clockStyle holds a resource id, which is passed directly to setImageViewResource
                // below.
                int styleRes = b.getInt("clockStyle");
                SharedPreferences prefs = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("clock_background_" + wid, bgColor.toString());
                ed.putString("clock_style_color_" + wid, styleColor.toString());
                ed.putInt("clock_style_" + wid, styleRes);
                ed.apply();
                AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
                RemoteViews rv = new RemoteViews(aw.context.getPackageName(), R.layout.widget_analog_clock_content);
                // Failures in drawing or updating are caught without logging; the saved
                // preferences stay in place.
                try {
                    Drawable drawable = bgColor.toDrawable(aw.context);
                    // The background is drawn into a fixed 200 by 200 bitmap, and setBounds
                    // stretches the drawable to fill it.
                    Bitmap bg = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bg);
                    drawable.setBounds(0, 0, bg.getWidth(), bg.getHeight());
                    drawable.draw(canvas);
                    rv.setImageViewBitmap(R.id.analog_clock_background, bg);
                    rv.setImageViewResource(R.id.analog_clock_style, styleRes);
                    // Calls setColorFilter on the ImageView through RemoteViews, tinting the clock
                    // face with the style color's primary int.
                    rv.setInt(R.id.analog_clock_style, "setColorFilter", styleColor.primaryColorInt());
                    mgr.updateAppWidget(wid, rv);
                } catch (Exception exception) {
                }
                break;
            }
            default: {
                NoteWidget nw = (NoteWidget) widget;
                Bundle b = (Bundle) data;
                Context ctx = context;
                int wid = widgetId;
                String headerStr = b.getString("headerColor");
                String textStr = b.getString("textColor");
                ColorValue headerColor = ColorValue.parse(headerStr);
                ColorValue textColor = ColorValue.parse(textStr);
                String noteText = b.getString("noteText");
                SharedPreferences prefs = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = prefs.edit();
                // The header color is saved under the note_background_ key.
                ed.putString("note_background_" + wid, headerColor.toString());
                ed.putString("note_text_color_" + wid, textColor.toString());
                ed.putString("note_text_" + wid, noteText);
                ed.apply();
                AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
                RemoteViews rv = new RemoteViews(nw.context.getPackageName(), R.layout.widget_note);
                try {
                    rv.setTextViewText(R.id.text_view_widget, noteText);
                    rv.setTextColor(R.id.text_view_widget, textColor.primaryColorInt());
                    rv.setInt(R.id.header_widget, "setColorFilter", headerColor.primaryColorInt());
                    // The header color's alpha (0 to 255) becomes the image alpha; 0x80FF0000
                    // gives 128.
                    int headerAlpha = Color.alpha(headerColor.primaryColorInt());
                    rv.setInt(R.id.header_widget, "setImageAlpha", headerAlpha);
                    mgr.updateAppWidget(wid, rv);
                } catch (Exception e) {
                    Log.d("NoteWidget", "Exception Message : " + e.getMessage());
                }
                break;
            }
        }
    }

    /**
     * Weather-role constructor. data holds the AppWidgetManager, and onWeatherData casts it back.
     */
    public WidgetUpdater(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.kind = 2;
        this.context = context;
        this.widget = views;
        this.data = appWidgetManager;
        this.widgetId = appWidgetId;
    }
}
