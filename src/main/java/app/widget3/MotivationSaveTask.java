/*
 * Builds a Quote from a widget configuration bundle, stores its string form in shared preferences
 * under a key made from a prefix and the widget id, then redraws the motivation widget with that
 * quote. The bundle's fromAssets flag decides whether the image comes from a resource id or from a
 * URI string.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.nordelix.color.widgets.ioswidgets.UI.Widgets.MotivationWidget;

import app.util.StringHelper;
import app.widget2.ColorValue;
import app.widget2.Quote;

import app.ads.AdCallback;

public final class MotivationSaveTask implements AdCallback {
    public final MotivationWidget widget;
    public final Bundle data;
    public final Context context;
    public final int widgetId;

    public MotivationSaveTask(MotivationWidget widget, Bundle data, Context context, int widgetId) {
        this.widget = widget;
        this.data = data;
        this.context = context;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        MotivationWidget mw = this.widget;
        Bundle b = this.data;
        Context ctx = this.context;
        int wid = this.widgetId;
        Quote quote;
        // fromAssets defaults to true when the key is absent, so a bundle without it takes the
        // resource-image path.
        if (b.getBoolean("fromAssets", true)) {
            quote = new Quote(
                ColorValue.parse(b.getString("background")),
                ColorValue.parse(b.getString("textColor")),
                b.getString("quote"),
                b.getInt("selectedFont"),
                b.getFloat("textSize"),
                b.getInt("resImage")
            );
        } else {
            // Here the image is read from the uriImage string; parseUri turns a missing string
            // into a null Uri.
            quote = new Quote(
                ColorValue.parse(b.getString("background")),
                ColorValue.parse(b.getString("textColor")),
                b.getString("quote"),
                b.getInt("selectedFont"),
                b.getFloat("textSize"),
                parseUri(b.getString("uriImage"))
            );
        }
        SharedPreferences prefs = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The widget id is part of the key, so each widget instance keeps its own saved quote.
        editor.putString(StringHelper.concat("motivation_prefs_", wid), quote.toString());
        editor.apply();
        // The redraw uses the in-memory quote, so it does not wait for the asynchronous write from
        // apply to finish.
        mw.updateMotivation(quote, wid, AppWidgetManager.getInstance(ctx));
    }

    /**
     * Returns null for null input and parses only non-null text.
     */
    private static Uri parseUri(String uriStr) {
        return uriStr == null ? null : Uri.parse(uriStr);
    }
}
