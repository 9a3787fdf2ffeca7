/*
 * Checks the way from the splash to the home screen, and what the remote config fills in.
 * FetchConfigTask.onPostExecute is called directly with CONFIG, which fills the static lists on
 * SplashScreen and MoreAppsActivity; the home grid is then built into WidgetCategoryAdapter.items.
 * Those lists are static and keep their contents between tests, so reset empties them first.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MoreApps.MoreAppsActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.SplashScreen;

import adconfig.AdUnitIds;
import app.callbacks.WidgetCategoryAdapter;
import app.widget2.BatteryWidgetColors;
import app.widget2.ClassicWatchConfig;
import app.widget2.ComponentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The config has three known widget types plus NO_SUCH, and one complete app plus "B", which
     * has only a name.
     */
    static final String CONFIG = "{\"privacy_policy\":\"http://127.0.0.1/privacy\","
            + "\"widgets\":[{\"TYPE\":\"BATTERY_WIDGET\",\"backgroundColor\":\"#ff0000\",\"textColor\":\"#ffffff\",\"iconColor\":\"#00ff00\"},"
            + "{\"TYPE\":\"CLASSIC_WATCH_WIDGET\",\"selectedBatteryColor\":\"#ffffff\",\"selectedIconColor\":\"#ffffff\","
            + "\"selectedDateColor\":\"#ffffff\",\"selectedTimeColor\":\"#ffffff\",\"selectedLayout\":2},"
            + "{\"TYPE\":\"QUOTE_WIDGET\",\"background\":\"#0000ff\",\"quote\":\"Q\"},{\"TYPE\":\"NO_SUCH\"}],"
            + "\"other_apps\":[{\"appName\":\"A\",\"iconUrl\":\"i\",\"coverUrl\":\"c\",\"packageName\":\"p.a\"},{\"appName\":\"B\"}]}";

    @Before
    public void reset() {
        SplashScreen.widgets.clear();
        MainActivity.widgetItems.clear();
        MoreAppsActivity.apps.clear();
    }

    @Test
    public void splashOpensTheHomeScreenWithoutDecryptingTheAdIds() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        AppRun.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // After the splash finishes, the banner ad unit id is still null.
        assertNull(AdUnitIds.bannerAdUnitId);
    }

    @Test
    public void remoteConfigFillsThePreviewsAndTheOtherApps() {
        // The activity is built without setup; the task is then fed CONFIG directly instead of
        // fetching it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        splash.new FetchConfigTask().onPostExecute(CONFIG);
        assertEquals("http://127.0.0.1/privacy", SplashScreen.privacyPolicyUrl);
        // Four widget entries go in and NO_SUCH is dropped, leaving 3.
        assertEquals(3, SplashScreen.widgets.size());
        assertTrue(SplashScreen.widgets.get(0).payload instanceof BatteryWidgetColors);
        assertTrue(SplashScreen.widgets.get(1).payload instanceof ClassicWatchConfig);
        // "B", missing its other fields, is dropped, leaving one app.
        assertEquals(1, MoreAppsActivity.apps.size());
        assertEquals("p.a", MoreAppsActivity.apps.get(0).packageName);
    }

    @Test
    public void gridShowsTypesAndDrawnPreviewsAndOpensTheirScreens() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).get().new FetchConfigTask().onPostExecute(CONFIG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> main.widgetGrid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // The 12 entries are 8 type thumbnails at 0 to 7, the category bar at 8 and the 3 previews
        // at 9 to 11.
        assertEquals(12, WidgetCategoryAdapter.items.size());
        // A 1000 by 3000 px layout is large enough that every position gets a bound holder.
        main.widgetGrid.measure(1000, 3000);
        main.widgetGrid.layout(0, 0, 1000, 3000);
        // every entry but the category bar has its picture once bound, the quote card too
        for (int i = 0; i < 12; i++) {
            if (i != 8) assertNotNull(WidgetCategoryAdapter.items.get(i).icon);
        }

        // each thumbnail opens its type's screen; the first preview is the battery one
        for (int i = 0; i < 8; i++) {
            // Each click starts its type's target screen; getNextStartedActivity consumes that
            // intent, so the next pass sees only its own.
            holderView(main, i).performClick();
            assertEquals(((ComponentInfo) WidgetCategoryAdapter.items.get(i).payload).targetClass.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("Weather", ((ComponentInfo) WidgetCategoryAdapter.items.get(0).payload).label);
        holderView(main, 9).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(BatteryConfigActivity.class.getName(), preview.getComponent().getClassName());
        // The preview's model joins the config's background, text and icon colours with " ,@%; ".
        assertEquals("#ff0000 ,@%; #ffffff ,@%; #00ff00", preview.getStringExtra("battery_model"));

        // the Watch tab keeps the types, the bar and only the watch preview
        holderView(main, 8).findViewById(R.id.category_watch).performClick();
        // The Watch tab leaves the 8 types, the bar and the single watch preview: 10 entries, with
        // the preview at 9.
        assertEquals(10, WidgetCategoryAdapter.items.size());
        assertTrue(WidgetCategoryAdapter.items.get(9).payload instanceof ClassicWatchConfig);

        ViewGroup banner = main.findViewById(R.id.banner_view);
        assertEquals(1, banner.getChildCount());

        // the screen made again (a rotation) shows the same entries, not a second set
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> again.widgetGrid.getVisibility() == View.VISIBLE);
        assertEquals(12, WidgetCategoryAdapter.items.size());
    }

    /**
     * Measuring and laying out on every call makes a holder exist for positions whose data just
     * changed; a position that is still unbound makes itemView throw a NullPointerException.
     */
    static View holderView(MainActivity main, int position) {
        RecyclerView grid = main.widgetGrid;
        grid.measure(1000, 3000);
        grid.layout(0, 0, 1000, 3000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
