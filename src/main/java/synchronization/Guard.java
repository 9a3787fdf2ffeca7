/*
 * Only holds the Section callback type; the private constructor blocks instances.
 */
package synchronization;

/** Work run under the store's lock. */
public final class Guard {

    /** The work: its result is handed back to the caller. */
    public interface Section {
        Object call();
    }

    private Guard() {
    }
}
