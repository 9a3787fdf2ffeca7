/*
 * Picks a settings format by the settings_version field: version 3 goes to SettingsV3Parser, any
 * other number to DefaultSettingsParser, each given the shared clock.
 */
package app.settings;

import common.Clock;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
	public final Clock clock;

	public SettingsParser(final Clock clock) {
		this.clock = clock;
	}

	public Settings parse(final JSONObject json) throws JSONException {
		switch (json.getInt("settings_version")) {
			case 3:
				return new SettingsV3Parser().parse(clock, json);
			default:
				return new DefaultSettingsParser().parse(clock, json);
		}
	}
}
