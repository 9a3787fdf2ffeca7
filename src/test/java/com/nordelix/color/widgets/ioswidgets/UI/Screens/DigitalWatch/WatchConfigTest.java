/*
 * Covers WatchConfigActivity and WatchWidget. The whole watch config is stored as a single
 * ClassicWatchConfig string under "watch_prefs_" plus the widget id, and fromString parses it
 * back. One test pins a widget chosen on the screen. It then shows that a second widget with only
 * a saved config gets drawn on the next time tick. The other test starts from a watch_model extra
 * for a launcher id and checks the same string is saved.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;

import app.widget.WidgetUtils;
import app.widget2.ClassicWatchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    final SharedPreferences prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

    ImageView widgetImage(int id) {
        return shadowOf(manager).getViewFor(id).findViewById(R.id.watch_image_view_widget);
    }

    @Test
    public void chosenLayoutAndColoursArePinnedAndTimeTicksRedrawThem() {
        WatchConfigActivity screen = Robolectric.buildActivity(WatchConfigActivity.class).setup().get();
        // Grid position 2, counted from 0, selects the third layout, widget_watch_ui_3.
        AppRun.tap(screen.uiGridView, 2);
        assertEquals(R.layout.widget_watch_ui_3, screen.layoutRes);
        // The preview's battery text is the current level from WidgetUtils followed by "%".
        assertEquals(WidgetUtils.getBatteryLevel(context) + "%", screen.batteryText.getText().toString());
        AppRun.tap(screen.timeColorGrid, 6);
        // The time text lives in the inflated preview inside watchHolder, so it takes the time
        // colour picked just before.
        TextView time = screen.watchHolder.findViewById(R.id.clock_watch_ui);
        assertEquals(screen.timeColor.primaryColorInt(), time.getCurrentTextColor());
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        screen.setWidget(null);
        AppRun.closeInterstitial();

        int id = manager.getAppWidgetIds(new ComponentName(context, WatchWidget.class))[0];
        // Parsing the saved string gives back the layout and the time colour chosen on the screen.
        ClassicWatchConfig saved = ClassicWatchConfig.fromString(prefs.getString("watch_prefs_" + id, ""));
        assertEquals(R.layout.widget_watch_ui_3, saved.layout);
        assertEquals(screen.timeColor.toString(), saved.timeColor.toString());
        assertNotNull(widgetImage(id).getDrawable());

        // a placed widget with a saved config and no picture yet gets one on the next minute tick
        int other = shadowOf(manager).createWidget(WatchWidget.class, R.layout.widget_watch);
        assertNull(widgetImage(other).getDrawable());
        // The config is committed synchronously so it is already saved when the tick arrives.
        prefs.edit().putString("watch_prefs_" + other, saved.toString()).commit();
        new WatchWidget().onEnabled(context);
        // After onEnabled, a minute tick followed by a looper drain is enough for the widget to
        // draw from its saved config.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(widgetImage(other).getDrawable());
    }

    @Test
    public void launcherIdStartsFromTheModelAndReturnsOk() {
        int id = shadowOf(manager).createWidget(WatchWidget.class, R.layout.widget_watch);
        // The model's first value, 4, makes the screen open on widget_watch_ui_4, and the four
        // palette entries fill its colours.
        ClassicWatchConfig model = new ClassicWatchConfig(4, ColorsGridView.COLOR_PALETTE.get(2), ColorsGridView.COLOR_PALETTE.get(3),
                ColorsGridView.COLOR_PALETTE.get(4), ColorsGridView.COLOR_PALETTE.get(5));
        Intent launch = new Intent(context, WatchConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("watch_model", model.toString());
        WatchConfigActivity screen = Robolectric.buildActivity(WatchConfigActivity.class, launch).setup().get();
        assertEquals(R.layout.widget_watch_ui_4, screen.layoutRes);
        screen.setWidget(null);
        AppRun.closeInterstitial();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Saving without any change writes back exactly the model string that came in.
        assertEquals(model.toString(), prefs.getString("watch_prefs_" + id, ""));
        assertNotNull(widgetImage(id).getDrawable());
    }
}
