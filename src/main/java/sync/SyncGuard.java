/*
 * Only holds the CriticalSection callback type; the private constructor blocks instances.
 */
package sync;

/** Work run under the event store's lock. */
public final class SyncGuard {

    /** Reads a record; the result is handed back to the caller. */
    public interface CriticalSection {
        Object queryRecord();
    }

    private SyncGuard() {
    }
}
