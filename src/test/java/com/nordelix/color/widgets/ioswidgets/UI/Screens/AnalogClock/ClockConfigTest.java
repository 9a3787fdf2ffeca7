/*
 * Each test builds ClockConfigActivity, picks items through AppRun.tap, calls setWidget and then
 * AppRun.closeInterstitial, and checks what was saved. Saved values are read from the
 * "SHARED_PREFS" file under keys ending in the widget id, from the views the shadow manager holds
 * and from the widgets collection. With no id extra and pin support turned on, the screen pins a
 * new widget. With EXTRA_APPWIDGET_ID, it configures that launcher widget and has to finish with
 * RESULT_OK. The clock_model extra seeds the screen's starting colours and face.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.google.firebase.firestore.FirebaseFirestore;
import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.AnalogClockWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The config-screen flow, shown on the analog clock: tabs, colours, pinning, the interstitial, saving. */
@RunWith(RobolectricTestRunner.class)
public class ClockConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    /**
     * The file name has to match the one the app writes to, or every read below falls back to its
     * default.
     */
    final SharedPreferences prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

    @Test
    public void pickedStyleIsPinnedThenSavedAfterTheInterstitial() {
        ClockConfigActivity screen = Robolectric.buildActivity(ClockConfigActivity.class).setup().get();
        ImageView face = screen.styleImage;

        // the second tab shows the faces; tapping the second face and a colour changes the preview
        ((android.view.ViewGroup) screen.findViewById(R.id.selector)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, screen.styleGridView.getVisibility());
        assertEquals(View.GONE, screen.colorGridView.getVisibility());
        // Grid position 1 selects the second face, clock_style_2.
        AppRun.tap(screen.styleGridView, 1);
        assertEquals(R.drawable.clock_style_2, screen.clockStyle);
        AppRun.tap(screen.styleColorGridView, 3);
        assertEquals(ColorsGridView.COLOR_PALETTE.get(3), screen.styleColor);
        // A colour filter on the preview shows the chosen colour was applied to the face.
        assertNotNull(face.getColorFilter());

        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        // With pin support on, setWidget goes down the pinning path, and the test then expects an
        // AnalogClockWidget id to exist.
        shadowManager.setRequestPinAppWidgetSupported(true);
        screen.setWidget(null);
        AppRun.closeInterstitial();

        // The pinned widget is the provider's first and only id here.
        int id = manager.getAppWidgetIds(new android.content.ComponentName(context, AnalogClockWidget.class))[0];
        assertEquals(R.drawable.clock_style_2, prefs.getInt("clock_style_" + id, 0));
        // The colour is stored as the palette entry's toString; the empty default makes a missing
        // key fail the comparison.
        assertEquals(ColorsGridView.COLOR_PALETTE.get(3).toString(), prefs.getString("clock_style_color_" + id, ""));
        assertNotNull(((ImageView) shadowManager.getViewFor(id).findViewById(R.id.analog_clock_background)).getDrawable());
        // The saved widget must also appear in the widgets collection with TYPE
        // ANALOG_CLOCK_WIDGET and the chosen face.
        assertTrue(FirebaseFirestore.getInstance().collection("widgets").documents.values().stream()
                .anyMatch(d -> "ANALOG_CLOCK_WIDGET".equals(d.get("TYPE")) && d.get("clockStyle").equals(R.drawable.clock_style_2)));
    }

    @Test
    public void launcherIdIsSavedAndReturnsOkThenRedrawnOnUpdate() {
        // createWidget places a widget the way a launcher would, and its id is then passed in the
        // launch intent.
        int id = shadowOf(manager).createWidget(AnalogClockWidget.class, R.layout.widget_analog_clock_content);
        Intent launch = new Intent(context, ClockConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<ClockConfigActivity> controller = Robolectric.buildActivity(ClockConfigActivity.class, launch).setup();
        ClockConfigActivity screen = controller.get();
        AppRun.tap(screen.colorGridView, 5);
        screen.setWidget(null);
        AppRun.closeInterstitial();

        // A launcher configuration screen has to finish with RESULT_OK; under Android's widget
        // contract, the launcher drops the widget otherwise.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.backgroundColor.toString(), prefs.getString("clock_background_" + id, ""));

        // A plain onUpdate redraws the face from the saved preferences, without the config screen.
        new AnalogClockWidget().onUpdate(context, manager, new int[]{id});
        ImageView face = shadowOf(manager).getViewFor(id).findViewById(R.id.analog_clock_style);
        assertNotNull(face.getDrawable());
        assertFalse(prefs.getString("clock_background_" + id, "").isEmpty());

        // what the ad reports after the save neither saves again nor leaves the loading dialog up
        prefs.edit().clear().commit();
        app.ads.InterstitialAdManager ads = ClockConfigActivity.interstitialAd;
        // A load failure arriving after the save must not save the colours again.
        ads.interstitialAd.listener.onAdLoadFailed("", new MaxError("no fill"));
        assertFalse(prefs.contains("clock_background_" + id));
        ads.adShowHelper.show();
        ads.interstitialAd.listener.onAdDisplayFailed(new MaxAd(""), new MaxError("not shown"));
        // A display failure after show must leave the loading dialog closed.
        assertFalse(ads.adShowHelper.dialog.isShowing());
    }

    @Test
    public void upArrowLeadsHomeOnlyWhenOpenedFromTheApp() {
        // Opened without a widget id, the screen shows the up arrow and returns to MainActivity.
        ClockConfigActivity fromApp = Robolectric.buildActivity(ClockConfigActivity.class).setup().get();
        int options = fromApp.getSupportActionBar().getDisplayOptions();
        assertTrue((options & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("com.nordelix.color.widgets.ioswidgets.UI.Screens.Main.MainActivity",
                fromApp.getSupportParentActivityIntent().getComponent().getClassName());
        // Id 7 is never created as a widget; the presence of the extra alone is enough to hide the
        // up arrow.
        Intent launch = new Intent(context, ClockConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        ClockConfigActivity fromLauncher = Robolectric.buildActivity(ClockConfigActivity.class, launch).setup().get();
        assertEquals(0, fromLauncher.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void modelExtraStartsFromThatConfig() {
        // The model holds three values joined by " ,@%; ": the background colour, the face colour
        // and the face's drawable id, read in that order by the checks below.
        Intent intent = new Intent(context, ClockConfigActivity.class).putExtra("clock_model",
                "#123456 ,@%; #ff0000 ,@%; " + R.drawable.clock_style_2);
        ClockConfigActivity screen = Robolectric.buildActivity(ClockConfigActivity.class, intent).setup().get();
        assertEquals("#123456", screen.backgroundColor.primaryColor);
        assertEquals("#ff0000", screen.styleColor.primaryColor);
        assertEquals(R.drawable.clock_style_2, screen.clockStyle);
    }
}
