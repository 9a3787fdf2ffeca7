/*
 * Second concrete ChannelTracker; its constructor only forwards the repository and helpers.
 */
package trackers;

import com.onesignal.i0_2;
import com.onesignal.n1_2;

/** The tracker of the app-open channel. */
public class OpenChannelTracker extends ChannelTracker {
    public OpenChannelTracker(InfluenceRepository repository, n1_2 logger, i0_2 timeProvider) {
        super(repository, logger, timeProvider);
    }
}
