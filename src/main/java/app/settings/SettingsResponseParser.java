package app.settings;

import common.AdUnitIds;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One settings format that builds Settings from the response JSON and ad unit ids.
 */
public interface SettingsResponseParser {
	Settings parse(final AdUnitIds fetcher, final JSONObject obj) throws JSONException;
}
