// Stand-in for the OneSignal push SDK (not served), under the name the app calls: log levels,
// start with a context, and the app id; no push service is reached.
package com.onesignal;

import android.content.Context;

public class v2_2 {
    /** Log level and visual log level. */
    public static int g;
    public static int f_3;
    public static Context appContext;
    public static String appId;

    /** Starts the SDK with the app's context. */
    public static void B(Context context) {
        appContext = context.getApplicationContext();
    }

    /** How the app was entered or left; picks the influence trackers. */
    public enum n_2 {
        APP_OPEN,
        APP_CLOSE
    }

    /** Sets the OneSignal app id. */
    public static void Q(String id) {
        appId = id;
    }
}
