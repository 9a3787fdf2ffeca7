/*
 * Each callback takes the wj.b_2 listener first, then the event data. Only notifyTimelineChanged
 * reaches the listener, deriving a payload from the timeline.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.Cp;
import com.belrorix.adkit.internal.Yp;
import com.belrorix.adkit.internal.cb_2;
import com.belrorix.adkit.internal.dq;
import com.belrorix.adkit.internal.vj;
import com.belrorix.adkit.internal.wj;

/**
 * Default listener callbacks; all but {@link #notifyTimelineChanged} do nothing.
 */
public final class TimelineListenerHelper {

    /**
     * When timeline.b() returns 1, field c of the object returned by a(0, new Cp.c_2()) is the
     * payload; for 0, 2 or any other value null is passed. The reason goes through unchanged, and
     * a new Cp.c_2 is allocated per call.
     */
    public static void notifyTimelineChanged(wj.b_2 listener, Cp timeline, int reason) {
        // Only a timeline with exactly one entry carries a payload.
        listener.onTimelineChanged(timeline, timeline.b() == 1 ? timeline.a(0, new Cp.c_2()).c : null, reason);
    }

    /**
     * The manifest is ignored and nothing reaches the listener.
     */
    public static void onTimelineRefreshed(wj.b_2 listener, Cp timeline, Object manifest, int reason) {}

    public static void onTracksChanged(wj.b_2 listener, Yp trackGroups, dq trackSelections) {}

    public static void onIsPlayingChanged(wj.b_2 listener, boolean isPlaying) {}

    public static void onSeekProcessed(wj.b_2 listener) {}

    public static void onShuffleModeChanged(wj.b_2 listener, int shuffleModeEnabled) {}

    public static void onPlaybackStateChanged(wj.b_2 listener, int state) {}

    public static void onTrackSelectionChanged(wj.b_2 listener, cb_2 trackSelections) {}

    public static void onLoadingChanged(wj.b_2 listener, boolean isLoading) {}

    public static void onPlayerError(wj.b_2 listener, vj error) {}

    public static void onPlayWhenReadyChanged(wj.b_2 listener, boolean playWhenReady) {}

    public static void onRepeatModeChanged(wj.b_2 listener, int repeatMode) {}
}
