// Stand-in for the ad kit's session (not served): counts banner interaction tracks.
package com.belrorix.adkit.adsession;

public class AdKitSession {
    public int trackSequenceNumberForBannerInteraction;

    public synchronized void incrementTrackSequenceNumberForBannerInteraction() {
        trackSequenceNumberForBannerInteraction++;
    }
}
