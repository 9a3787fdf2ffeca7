/*
 * Builds bundle keys scoped to a pack; a null argument appears as the text "null", through string
 * concatenation.
 */
package keys;

public final class BundleKeys {
    private BundleKeys() {
    }

    /** The bundle key of a per-pack value, e.g. compose("status", "pack1") is "status:pack1". */
    public static String compose(String name, String packName) {
        return name + ":" + packName;
    }
}
