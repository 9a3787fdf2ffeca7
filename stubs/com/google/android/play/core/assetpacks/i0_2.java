// Stand-in for a helper under Play Core's asset-pack package (not served): a log
// channel (g: t = debug, J = warning) and a process-wide media cache slot (J) guarded by K.
package com.google.android.play.core.assetpacks;

import android.util.Log;

import androidx.media3.datasource.cache.SimpleCache;

public class i0_2 {
    public static final i0_2 g = new i0_2();
    public static final i0_2 K = new i0_2();
    public static SimpleCache J;

    public void t(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void J(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
