/*
 * Covers BatteryConfigActivity and BatteryWidget. reportLevel sends a sticky battery broadcast out
 * of 100 and drains the main looper, and widgetBitmap reads the pixels the widget currently shows.
 * Native graphics mode makes those bitmaps real, so sameAs compares what was actually drawn. One
 * test pins a widget and follows redraws as the level changes. The other configures a launcher
 * widget from a battery_model extra.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;

import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.BatteryWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    final SharedPreferences prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

    void reportLevel(int level) {
        // The broadcast is sticky, so a screen built later still gets the last level: after
        // reportLevel(40), the new screen shows "40%".
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Draining the looper delivers the broadcast to registered receivers before any assertion
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap widgetBitmap(int id) {
        ImageView image = shadowOf(manager).getViewFor(id).findViewById(R.id.battery_image_view_widget);
        // The cast expects the widget's image to hold a BitmapDrawable; any other drawable would
        // throw ClassCastException.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void pinnedWidgetShowsTheReportedLevelAndRedrawsOnBatteryBroadcasts() {
        reportLevel(40);
        BatteryConfigActivity screen = Robolectric.buildActivity(BatteryConfigActivity.class).setup().get();
        assertEquals("40%", screen.levelText.getText().toString());
        AppRun.tap(screen.textColorGrid, 4);
        // The preview text takes palette entry 4's colour as an int.
        assertEquals(ColorsGridView.COLOR_PALETTE.get(4).primaryColorInt(), screen.levelText.getCurrentTextColor());
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        screen.setWidget(null);
        AppRun.closeInterstitial();

        int id = manager.getAppWidgetIds(new ComponentName(context, BatteryWidget.class))[0];
        assertEquals(ColorsGridView.COLOR_PALETTE.get(4).toString(), prefs.getString("battery_text_color_" + id, ""));
        Bitmap at40 = widgetBitmap(id);

        // onEnabled is called before the level changes, and the redraws checked below follow the
        // broadcasts sent after it.
        new BatteryWidget().onEnabled(context);
        reportLevel(80);
        Bitmap at80 = widgetBitmap(id);
        // Level 80 draws different pixels from level 40, and going back to 40 reproduces the first
        // bitmap exactly.
        assertFalse(at40.sameAs(at80));
        reportLevel(40);
        assertTrue(at40.sameAs(widgetBitmap(id)));
    }

    @Test
    public void launcherIdSavesTheColoursAndReturnsOk() {
        int id = shadowOf(manager).createWidget(BatteryWidget.class, R.layout.widget_battery);
        Intent launch = new Intent(context, BatteryConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("battery_model", "#111111 ,@%; #222222 ,@%; #333333");
        BatteryConfigActivity screen = Robolectric.buildActivity(BatteryConfigActivity.class, launch).setup().get();
        // "#333333" is the third value and becomes the icon colour; as an int it gains full alpha,
        // giving 0xff333333.
        assertEquals(0xff333333, screen.iconColor.primaryColorInt());
        screen.setWidget(null);
        AppRun.closeInterstitial();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The first value is stored as the background and the third as the icon colour, both as
        // plain hex strings.
        assertEquals("#111111", prefs.getString("battery_background_" + id, ""));
        assertEquals("#333333", prefs.getString("battery_icon_color_" + id, ""));
    }
}
