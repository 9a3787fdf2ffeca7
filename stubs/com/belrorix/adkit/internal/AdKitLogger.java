// Stand-in for the ad kit's logger (not served): writes to logcat.
package com.belrorix.adkit.internal;

import android.util.Log;

public class AdKitLogger {
    public void ads(String tag, String message) {
        Log.d(tag, message);
    }

    public void ads(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
