/*
 * Holds the data source the channel trackers reach through their shared repository.
 */
package trackers;

import com.onesignal.i0_2;

/** The store the channel trackers share, over its data source. */
public class InfluenceRepository {
    public final i0_2 dataSource;

    public InfluenceRepository(i0_2 dataSource) {
        this.dataSource = dataSource;
    }
}
