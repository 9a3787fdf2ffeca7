/*
 * An AdLifecycleLogger whose two logging methods throw NotImplementedError, so nothing is recorded
 * for ad track or cache events.
 */
package com.belrorix.adkit.metric;

import com.belrorix.adkit.internal.AdContext;
import com.belrorix.adkit.internal.AdLifecycleLogger;

import kotlin.NotImplementedError;

public final class AdKitLifecycleWatermarkV2 implements AdLifecycleLogger {
    @Override // com.belrorix.adkit.internal.AdLifecycleLogger
    public void logAdLifecycleAdTrackEvent(AdContext adContext, Long timestamp, Long latency, Boolean success, Boolean retried, Long attempt, String type, String error) {
        // All arguments are ignored. NotImplementedError is a Kotlin Error rather than an
        // Exception, so a caller's catch (Exception) block will not stop it.
        throw new NotImplementedError("An operation is not implemented: logAdLifecycleAdTrackEvent not implemented");
    }

    @Override // com.belrorix.adkit.internal.AdLifecycleLogger
    public void logAdLifecycleAdCacheEvent(AdContext adContext, Long timestamp, String type, Long size) {
        throw new NotImplementedError("An operation is not implemented: logAdLifecycleAdCacheEvent not implemented");
    }
}
