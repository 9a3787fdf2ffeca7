// Stand-in for the ad kit's metric names (not served).
package com.belrorix.adkit.metric;

import com.belrorix.adkit.internal.MetricEvent;

public final class AdKitMetrics {
    public static final MetricEvent ADKIT_AD_TRACK_INFO = new MetricEvent("ADKIT_AD_TRACK_INFO");
    public static final MetricEvent ADKIT_REQUEST_ERROR = new MetricEvent("ADKIT_REQUEST_ERROR");
    public static final MetricEvent ADKIT_REQUEST_FAIL = new MetricEvent("ADKIT_REQUEST_FAIL");
    public static final MetricEvent BOTTOM_SNAP_VIEW_TIME = new MetricEvent("BOTTOM_SNAP_VIEW_TIME");
    public static final MetricEvent TOP_SNAP_VIEW_TIME = new MetricEvent("TOP_SNAP_VIEW_TIME");

    private AdKitMetrics() {
    }
}
