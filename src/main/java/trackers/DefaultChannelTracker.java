/*
 * Concrete tracker that adds nothing to ChannelTracker; it passes the repository and helpers
 * straight up.
 */
package trackers;

import com.onesignal.i0_2;
import com.onesignal.n1_2;

/** The tracker of the default channel, used for every entry action. */
public class DefaultChannelTracker extends ChannelTracker {
    public DefaultChannelTracker(InfluenceRepository repository, n1_2 logger, i0_2 timeProvider) {
        super(repository, logger, timeProvider);
    }
}
