/*
 * Robolectric tests that drive the main screen's menu popup, the follow-us screen, the more-apps
 * list and the TestSonsoreActivity screen, each built with setup() and then clicked through its
 * real views. Every navigation check goes through started, which takes the next intent the
 * activity asked to start. The more-apps test shares the static MoreAppsActivity.apps list with
 * the activity, so it clears that list before and after use. The sensor test adds a step counter
 * to the shadow SensorManager before building the second screen, so only that screen finds one.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.TestSonsoreActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Main.MainActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MoreApps.MoreAppsActivity;

import app.moreapps.OtherAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes, and so removes, the next intent the activity started. An explicit intent returns its
     * target class name, and a link intent returns its data URI as a string. If nothing was
     * started, intent is null and this throws, which fails the calling test.
     */
    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    @Test
    public void menuPopupOpensMoreAppsAndFollowUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.getSupportActionBar().getCustomView();
        int[] items = {R.id.menu_more_apps, R.id.menu_follow_us};
        String[] screens = {MoreAppsActivity.class.getName(), FollowUsActivity.class.getName()};
        for (int i = 0; i < items.length; i++) {
            // The menu view is clicked again on each round because choosing an item dismisses the
            // popup, and the latest popup is looked up afresh afterwards.
            menu.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(items[i]).performClick();
            assertEquals(screens[i], started(main));
            // Choosing an item must also close the popup, not just start the screen.
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void followUsOpensEachProfile() {
        FollowUsActivity screen = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        // Expects the content root's first child to hold the profile buttons as its direct
        // children, so child order decides the order of the collected URLs.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            urls.add(started(screen));
        }
        // Five buttons, five link intents; only the first and last URLs are pinned down.
        assertEquals(5, urls.size());
        assertEquals("https://www.facebook.com/examplestudio", urls.get(0));
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", urls.get(4));
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirStorePageOrShowsTheEmptyImage() {
        // apps is static and read when the activity is created, so it is emptied first to reach
        // the empty state and emptied again at the end so later tests don't see the two entries.
        MoreAppsActivity.apps.clear();
        MoreAppsActivity empty = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.image_no_data).getVisibility());

        MoreAppsActivity.apps.add(new OtherAppInfo("First", "http://127.0.0.1/i1", "http://127.0.0.1/c1", "com.example.first"));
        MoreAppsActivity.apps.add(new OtherAppInfo("Second", "http://127.0.0.1/i2", "http://127.0.0.1/c2", "com.example.second"));
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        ListView list = screen.listView;
        // Small raw ints are MeasureSpecs with no mode bits (UNSPECIFIED), and the explicit layout
        // makes the ListView create its row views; without it getChildCount would be 0.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.image_no_data).getVisibility());
        assertEquals("Second", ((TextView) list.getChildAt(1).findViewById(R.id.app_name_text)).getText().toString());
        list.getChildAt(1).performClick();
        // A tap on a row starts a market intent built from that entry's package name.
        assertEquals("market://details?id=com.example.second", started(screen));
        MoreAppsActivity.apps.clear();
    }

    @Test
    public void stepScreenShowsEachCountOrSaysThereIsNoSensor() {
        // No sensor has been added yet, so creating the screen only shows the no-sensor toast.
        ActivityController<TestSonsoreActivity> none = Robolectric.buildActivity(TestSonsoreActivity.class).setup();
        assertEquals("No sensor detected on this device", ShadowToast.getTextOfLatestToast());

        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // Registered with the shadow manager before the next screen is built, so that screen's
        // lookup finds a step counter and registers itself as the listener.
        Sensor counter = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        ActivityController<TestSonsoreActivity> running = Robolectric.buildActivity(TestSonsoreActivity.class).setup();
        TestSonsoreActivity screen = running.get();
        assertEquals("sensor detected", ShadowToast.getTextOfLatestToast());
        // Each event's first value is shown cast to int, so 1530.9 appears as "1530".
        for (float steps : new float[]{1523f, 1530.9f}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{steps}).build());
            assertEquals(String.valueOf((int) steps), screen.statusText.getText().toString());
        }
        // Pausing must unregister the listener, and resuming must register it again.
        running.pause();
        assertFalse(sensors.hasListener(screen));
        running.resume();
        assertTrue(sensors.hasListener(screen));
    }
}
