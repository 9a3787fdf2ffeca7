/*
 * Pairs a fixed widget listener with a settings fetcher that stays null until it is assigned.
 */
package provider;

import app.settings2.SettingsFetcher;

import widget.WidgetCallback;

/** Holds the settings fetcher once it arrives, and the listener to register on it. */
public final class SettingsHolder {

    public SettingsFetcher fetcher;
    public final WidgetCallback listener;

    public SettingsHolder(WidgetCallback listener) {
        this.listener = listener;
    }
}
