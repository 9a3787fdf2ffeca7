/*
 * Only holds the Section callback type; its private constructor stops instances from being made.
 */
package transport.sync;

/** Work run under the uploader's lock. */
public final class SyncGuard {

    /** Records the invalid payloads of an upload; the result is handed back to the caller. */
    public interface Section {
        Object reportInvalidPayloads();
    }

    private SyncGuard() {
    }
}
