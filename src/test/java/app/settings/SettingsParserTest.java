/*
 * Feeds settings JSON to SettingsParser with a clock pinned at 1000 ms and checks how versions are
 * handled. Version 3 reads cache_duration and features and derives expiry from the clock unless
 * expires_at is given. Version 2 ignores the body and gets defaults, and a missing
 * settings_version throws JSONException.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.Clock;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsParserTest {

    private final SettingsParser parser = new SettingsParser(new Clock() {
        @Override
        public long getCurrentTimeMillis() {
            return 1000;
        }
    });

    @Test
    public void versionThreeIsReadAndOtherVersionsGetTheDefaults() throws Exception {
        String body = ",\"cache_duration\":60,\"features\":{\"collect_reports\":false}}";
        Settings v3 = parser.parse(new JSONObject("{\"settings_version\":3" + body));
        assertEquals(3, v3.settingsVersion);
        assertEquals(60, v3.cacheDurationSeconds);
        // A 60 s cache at clock 1000 ms: 60 * 1000 + 1000 = 61000.
        assertEquals(61_000, v3.expiresAtMillis);
        assertFalse(v3.collectReports);
        // collect_anrs is absent from features, so it defaults to true.
        assertTrue(v3.collectAnrs);
        // An explicit expires_at of 5 is used as is, not derived from the clock.
        assertEquals(5, parser.parse(new JSONObject("{\"settings_version\":3,\"expires_at\":5}")).expiresAtMillis);

        Settings v2 = parser.parse(new JSONObject("{\"settings_version\":2" + body));
        assertEquals(2, v2.settingsVersion);
        assertEquals(3600, v2.cacheDurationSeconds);
        // The default 3600 s: 3600 * 1000 + 1000 = 3601000; collect_reports false in the body is
        // ignored too.
        assertEquals(3_601_000, v2.expiresAtMillis);
        assertTrue(v2.collectReports);
        try {
            parser.parse(new JSONObject("{\"cache_duration\":60}"));
            throw new AssertionError("a response without a version was parsed");
        } catch (JSONException expected) {
        }
    }
}
