// Stand-in for the ad kit's ad lifecycle logger interface (not served).
package com.belrorix.adkit.internal;

public interface AdLifecycleLogger {
    void logAdLifecycleAdTrackEvent(AdContext adContext, Long timestamp, Long latency, Boolean success, Boolean retried, Long attempt, String type, String error);

    void logAdLifecycleAdCacheEvent(AdContext adContext, Long timestamp, String type, Long size);
}
