package app.settings;

import common.AdUnitIds;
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
    public Settings parse(AdUnitIds fetcher, JSONObject obj) throws JSONException {
        int cacheDuration = obj.optInt("cache_duration", 3600);
        long expiresAt = obj.has("expires_at") ? obj.getLong("expires_at")
                : fetcher.getCurrentTimeMillis() + cacheDuration * 1000L;
        JSONObject features = obj.optJSONObject("features");
        if (features == null) {
            features = new JSONObject();
        }
        return new Settings(obj.getInt("settings_version"), cacheDuration, expiresAt,
                features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", true));
    }
}
