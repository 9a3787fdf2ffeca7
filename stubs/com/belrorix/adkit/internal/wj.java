// Stand-in for the ad kit's player listener (an ExoPlayer 2 event listener; not served, not media3's).
package com.belrorix.adkit.internal;

public final class wj {
    public interface b_2 {
        default void onTimelineChanged(Cp timeline, Object manifest, int reason) {
        }

        default void onSeekProcessed() {
        }
    }
}
