// Stand-in for the ad kit's track entry (not served): view times of the top snap and of the bottom snaps.
package com.belrorix.adkit.internal;

import java.util.ArrayList;
import java.util.List;

public final class TrackEntry {
    private final SnapTrackInfo snapTrackInfo;

    public TrackEntry(long topViewTimeMillis, long... bottomViewTimesMillis) {
        List<SnapInfo> bottom = new ArrayList<>();
        for (long millis : bottomViewTimesMillis) {
            bottom.add(new SnapInfo(millis));
        }
        this.snapTrackInfo = new SnapTrackInfo(new SnapInfo(topViewTimeMillis), bottom);
    }

    public SnapTrackInfo getSnapTrackInfo() {
        return snapTrackInfo;
    }

    public static final class SnapTrackInfo {
        private final SnapInfo topSnapInfo;
        private final List<SnapInfo> bottomSnapInfos;

        SnapTrackInfo(SnapInfo topSnapInfo, List<SnapInfo> bottomSnapInfos) {
            this.topSnapInfo = topSnapInfo;
            this.bottomSnapInfos = bottomSnapInfos;
        }

        public SnapInfo getTopSnapInfo() {
            return topSnapInfo;
        }

        public List<SnapInfo> getBottomSnapInfos() {
            return bottomSnapInfos;
        }
    }

    public static final class SnapInfo {
        private final long viewTimeMillis;

        SnapInfo(long viewTimeMillis) {
            this.viewTimeMillis = viewTimeMillis;
        }

        public long getViewTimeMillis() {
            return viewTimeMillis;
        }
    }
}
