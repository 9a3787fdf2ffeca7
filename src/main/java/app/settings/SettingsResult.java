/*
 * Wraps the Settings now in force in one final field, handed back from a fetch.
 */
package app.settings;

import model.Settings;

/** The outcome of a settings fetch: the settings now in force. */
public final class SettingsResult {

    public final Settings settings;

    public SettingsResult(Settings settings) {
        this.settings = settings;
    }
}
