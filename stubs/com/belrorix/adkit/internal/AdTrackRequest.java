// Stand-in for the ad kit's track request (not served): the entries to report and the ad's type.
package com.belrorix.adkit.internal;

import java.util.List;

public final class AdTrackRequest {
    private final TrackInfo trackInfo;
    private final AdInfo adInfo;

    public AdTrackRequest(List<TrackEntry> entries, AdType adType) {
        this.trackInfo = new TrackInfo(entries);
        this.adInfo = new AdInfo(new AdProps(adType));
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public static final class TrackInfo {
        private final List<TrackEntry> entries;

        TrackInfo(List<TrackEntry> entries) {
            this.entries = entries;
        }

        public List<TrackEntry> getEntries() {
            return entries;
        }
    }

    public static final class AdInfo {
        private final AdProps adProps;

        AdInfo(AdProps adProps) {
            this.adProps = adProps;
        }

        public AdProps getAdProps() {
            return adProps;
        }
    }

    public static final class AdProps {
        private final AdType adType;

        AdProps(AdType adType) {
            this.adType = adType;
        }

        public AdType getAdType() {
            return adType;
        }
    }
}
