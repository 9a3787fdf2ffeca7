/*
 * Holds the two string keys that identify the default and open channel trackers.
 */
package influence;

/** Keys of the influence channel trackers. */
public final class InfluenceConstants {
    public static final String DEFAULT_KEY = "default_channel";
    public static final String OPEN_KEY = "open_channel";

    private InfluenceConstants() {
    }
}
