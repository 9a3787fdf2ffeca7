/*
 * Builds default Settings from any response, reading only its version.
 */
package app.settings;

import common.Clock;
import model.Settings;

import org.json.JSONObject;

/**
 * Any settings version this app does not know: nothing in the response is trusted but its version,
 * so the defaults apply (cached for an hour, reports and ANRs collected).
 */
public final class DefaultSettingsParser implements SettingsResponseParser {

    @Override
    public Settings parse(Clock clock, JSONObject json) {
        // optInt gives 0 when settings_version is missing; 3600 * 1000L is computed as a long, so
        // expiry is now plus 3,600,000 ms.
        return new Settings(json.optInt("settings_version"), 3600, clock.getCurrentTimeMillis() + 3600 * 1000L,
                true, true);
    }
}
