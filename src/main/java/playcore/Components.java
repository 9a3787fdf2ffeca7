/*
 * Static helper for enabling or disabling an app component through PackageManager.
 */
package playcore;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class Components {
    private Components() {
    }

    /** Sets a component's enabled state without killing the app. */
    public static void setEnabledSetting(PackageManager packageManager, ComponentName component, int state) {
        // DONT_KILL_APP keeps the process running; without this flag the system may stop the app
        // when the component state changes.
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
