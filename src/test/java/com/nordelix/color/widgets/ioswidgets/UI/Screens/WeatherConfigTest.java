/*
 * Robolectric tests for the weather setup screen and widget against a WeatherServer started in
 * @Before and stopped in @After. The server URL and place are written to SHARED_PREFS under
 * WeatherLoader's keys, which is where the loader reads them, so changing the place and tapping
 * reload fetches new data. Placing a widget must draw its weather image, keep it after a resize to
 * a wide-and-short size, and redraw it on a reload tap. With no data loaded, setWidget only shows
 * a toast.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.LauncherShadow;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WeatherWidget;

import app.widget.WeatherLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherShadow.class)
public class WeatherConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    final SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
    WeatherServer server;

    @Before
    public void startService() throws Exception {
        server = new WeatherServer(0);
        // commit is synchronous, so the screen built in each test reads this URL and place when it
        // loads.
        settings.edit().putString(WeatherLoader.URL_SETTING, server.url()).putString(WeatherLoader.PLACE_SETTING, "Paris").commit();
    }

    @After
    public void stopService() {
        server.stop();
    }

    @Test
    public void screenShowsTheAskedPlacesAndThePlacedWidgetCarriesTheWeather() throws Exception {
        WeatherConfigActivity screen = Robolectric.buildActivity(WeatherConfigActivity.class).setup().get();
        // Loading is asynchronous, so the checks wait until weatherData is set.
        AppRun.waitFor(() -> screen.weatherData != null);
        assertEquals("Europe/Paris", screen.nameText.getText().toString());
        assertEquals("12.0\u02da", screen.tempText.getText().toString());
        assertEquals("Sponsored", ((android.widget.TextView) screen.findViewById(R.id.title_text_view)).getText().toString());

        // A lower-case place name still resolves to "Asia/Tokyo" after reload.
        settings.edit().putString(WeatherLoader.PLACE_SETTING, "tokyo").commit();
        screen.findViewById(R.id.reload_button).performClick();
        AppRun.waitFor(() -> screen.nameText.getText().toString().equals("Asia/Tokyo"));
        assertEquals("Clear", screen.conditionText.getText().toString());

        // Creating the widget starts its own load, and the max-width image gets a drawable once
        // that finishes.
        int id = shadowOf(manager).createWidget(WeatherWidget.class, R.layout.widget_weather);
        AppRun.waitFor(() -> ((ImageView) shadowOf(manager).getViewFor(id).findViewById(R.id.weather_image_view_widget_max_width)).getDrawable() != null);
        android.view.View reload = shadowOf(manager).getViewFor(id).findViewById(R.id.reload_button_1);
        assertTrue(reload.hasOnClickListeners());

        // made wider than high, it keeps its weather and shows the wide pair, also after a reload tap
        Bundle wide = new Bundle();
        wide.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        wide.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180);
        // Recreating views on each update makes getViewFor show the latest RemoteViews instead of
        // merging into the old ones.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        manager.updateAppWidgetOptions(id, wide);
        // The options-changed broadcast is sent straight to WeatherWidget with id and options,
        // since updateAppWidgetOptions alone does not deliver it here. Min width 250 over max
        // height 180 is the wide case.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(context, WeatherWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, wide));
        AppRun.waitFor(() -> true);
        ImageView shown = shadowOf(manager).getViewFor(id).findViewById(R.id.weather_image_view_widget_max_height);
        assertEquals(android.view.View.VISIBLE, shown.getVisibility());
        android.graphics.drawable.Drawable before = shown.getDrawable();
        assertNotNull(before);
        shadowOf(manager).getViewFor(id).findViewById(R.id.reload_button_1).performClick();
        // Compared by identity with the earlier drawable, so only a fresh redraw after the reload
        // tap ends the wait.
        AppRun.waitFor(() -> ((ImageView) shadowOf(manager).getViewFor(id).findViewById(R.id.weather_image_view_widget_max_height)).getDrawable() != before);
        assertEquals(android.view.View.VISIBLE, shadowOf(manager).getViewFor(id).findViewById(R.id.weather_image_view_widget_max_height).getVisibility());
    }

    @Test
    public void withNoWeatherTheScreenRefusesToSetTheWidget() throws Exception {
        settings.edit().putString(WeatherLoader.PLACE_SETTING, "Atlantis").commit();
        WeatherConfigActivity screen = Robolectric.buildActivity(WeatherConfigActivity.class).setup().get();
        // The server is stopped after the screen is built, so the reload request fails and
        // weatherData stays null.
        server.stop();
        screen.findViewById(R.id.reload_button).performClick();
        Thread.sleep(300);
        AppRun.waitFor(() -> true);
        assertNull(screen.weatherData);
        screen.setWidget(null);
        assertEquals("Weather not loaded!", ShadowToast.getTextOfLatestToast());
        // No widget may be created without weather.
        assertTrue(manager.getAppWidgetIds(new android.content.ComponentName(context, WeatherWidget.class)).length == 0);
    }
}
