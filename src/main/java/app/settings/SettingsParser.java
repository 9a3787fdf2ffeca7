package app.settings;

import common.AdUnitIds;
import model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
	public final AdUnitIds fetcher;

	public SettingsParser(final AdUnitIds fetcher) {
		this.fetcher = fetcher;
	}

	public Settings parse(final JSONObject obj) throws JSONException {
		// Version 3 gets its own parser and every other version gets the default one. A missing or
		// non-integer key throws JSONException.
		switch (obj.getInt("settings_version")) {
			case 3:
				return new SettingsV3Parser().parse(fetcher, obj);
			default:
				return new DefaultSettingsParser().parse(fetcher, obj);
		}
	}
}
