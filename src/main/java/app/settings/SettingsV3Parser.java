/*
 * Turns a version 3 settings JSON into Settings, filling in defaults for every field except the
 * version.
 */
package app.settings;

import common.Clock;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version 3 of the settings response: cache_duration (seconds, 3600 when absent), expires_at
 * (milliseconds, else now plus the cache duration) and the "features" object's collect_reports and
 * collect_anrs flags, which default to on.
 */
public final class SettingsV3Parser implements SettingsResponseParser {

    @Override
    public Settings parse(Clock clock, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        // Multiplying by 1000L keeps the product a long: the default 3600 gives now plus 3,600,000
        // ms.
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : clock.getCurrentTimeMillis() + cacheDuration * 1000L;
        JSONObject features = json.optJSONObject("features");
        // A missing or non-object features entry becomes an empty object, so both flags fall back
        // to true.
        if (features == null) {
            features = new JSONObject();
        }
        // Unlike the default parser, this one throws JSONException when settings_version is
        // missing.
        return new Settings(json.getInt("settings_version"), cacheDuration, expiresAt,
                features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", true));
    }
}
