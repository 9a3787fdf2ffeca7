/*
 * Four ad unit ids kept in static fields, so every screen reads the same values without passing
 * them along.
 */
package adconfig;

/**
 * Ad unit ids, set by the splash screen once the remote values are decrypted; null until then.
 */
public class AdUnitIds {
    /** The interstitial's id. */
    public static String secondaryAdUnitId;
    /** The native ad's id. */
    public static String extraAdUnitId;
    public static String defaultAdUnitId;
    public static String bannerAdUnitId;
}
