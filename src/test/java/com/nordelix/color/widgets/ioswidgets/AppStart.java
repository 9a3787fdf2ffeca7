/*
 * Starts SplashScreen, saves a screenshot, waits until it starts another activity and checks that
 * this is MainActivity. It then builds MainActivity from that same intent, waits for the widget
 * grid to become visible and saves a second screenshot. The qualifiers fix a 411 by 800 dp xhdpi
 * screen, 822 by 1600 px at the 2x density, so the PNGs keep one size. Native graphics mode makes
 * drawing produce real pixels.
 */
package com.nordelix.color.widgets.ioswidgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.Main.MainActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the launcher activity in Robolectric, follows the app to
 * the home screen and leaves a PNG of each screen in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash is captured right after setup, before its background work has started the
        // next screen.
        System.out.println("screen: " + AppRun.screenshot(splash.get(), "1-splash").getAbsolutePath());
        // The wait uses peek because getNextStartedActivity consumes the intent that is read on
        // the next line.
        AppRun.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the splash's own intent carries any extras it set over to MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppRun.waitFor(() -> main.widgetGrid.getVisibility() == android.view.View.VISIBLE);
        System.out.println("screen: " + AppRun.screenshot(main, "2-main").getAbsolutePath());
    }
}
