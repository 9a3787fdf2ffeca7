/*
 * Contract for loading settings asynchronously as a Task, plus registering widget callbacks.
 */
package app.settings2;

import com.google.android.gms.tasks.Task;

import app.settings.SettingsResult;

import widget.WidgetCallback;

public interface SettingsFetcher {

    Task<SettingsResult> fetchSettings(boolean forceRefresh);
    void addListener(WidgetCallback callback);
}
