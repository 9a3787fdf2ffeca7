/*
 * Only holds the Listener callback type; the private constructor blocks instances.
 */
package transport.synchronization;

/** Work run under the event store's lock. */
public final class ResultHandler {

    /** The work; its result is handed back to the caller. */
    public interface Listener {
        Object run();
    }

    private ResultHandler() {
    }
}
