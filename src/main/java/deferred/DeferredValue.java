/*
 * A holder with no instances that declares the listener told when a deferred analytics value
 * arrives.
 */
package deferred;

import com.google.firebase.inject.Provider;

/** A value that becomes available later. */
public final class DeferredValue {

    /** Told when the analytics connector is available. */
    public interface Listener {
        void onAnalyticsAvailable(Provider provider);
    }

    private DeferredValue() {
    }
}
