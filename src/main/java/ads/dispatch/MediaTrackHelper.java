/*
 * Static track-event hook; the track, index and count are all ignored.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.tr;

public final class MediaTrackHelper {
    // Intentionally does nothing.
    public static void handleTrackEvent(tr track, int index, int count) {
    }
}
