package app.settings;

import common.Clock;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One settings format that builds Settings from the response JSON, reading the time from the clock.
 */
public interface SettingsResponseParser {
	Settings parse(final Clock clock, final JSONObject json) throws JSONException;
}
