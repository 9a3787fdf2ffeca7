// Stand-in for the OneSignal push SDK (not served), under the name the app calls: log levels,
// start with a context, and the app id; no push service is reached.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** Log level and visual log level. */
    public static int logCatLevel;
    public static int visualLogLevel;
    public static Context appContext;
    public static String appId;

    /** Starts the SDK with the app's context. */
    public static void initWithContext(Context context) {
        // Only keeps the context; the real SDK starts its services here.
        appContext = context.getApplicationContext();
    }

    /** How the app was entered or left; picks the influence trackers. */
    public enum AppEntryAction {
        APP_OPEN,
        APP_CLOSE
    }

    /** Sets the OneSignal app id. */
    public static void setAppId(String id) {
        appId = id;
    }
}
