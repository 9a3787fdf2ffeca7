/*
 * Base class holding the shared InfluenceRepository and two OneSignal helpers, all fixed at
 * construction and public to subclasses.
 */
package trackers;

import com.onesignal.i0_2;
import com.onesignal.n1_2;

/** Tracks one influence channel over the shared repository. */
public abstract class ChannelTracker {
    public final InfluenceRepository repository;
    public final n1_2 logger;
    public final i0_2 timeProvider;

    public ChannelTracker(InfluenceRepository repository, n1_2 logger, i0_2 timeProvider) {
        this.repository = repository;
        this.logger = logger;
        this.timeProvider = timeProvider;
    }
}
