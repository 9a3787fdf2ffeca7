// Stand-in for Play Core's asset-pack status rules (not served).
package com.google.android.play.core.assetpacks;

public final class y0_2 {
    private y0_2() {
    }

    // True when a session already ended (completed 4, failed 5, canceled 6) and next would change
    // that final status.
    public static boolean c(int current, int next) {
        return (current == 4 || current == 5 || current == 6) && next != current;
    }
}
