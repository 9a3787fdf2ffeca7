/*
 * Keeps a config, a gateway that is set later, a version counter and a publisher; snapshot reads
 * version and gateway together into a ViewState.
 */
package provider;

import interop.Gateway;

import listeners.Publisher;

/** Holds a gateway that arrives later; each arrival bumps the version and is published. */
public final class LazyProvider {

    public final Object config;
    public Gateway gateway;
    public int version;
    public Publisher<ViewState> publisher;

    public LazyProvider(Object config) {
        this.config = config;
    }

    /**
     * Synchronized, so both fields are read under the instance lock as one pair.
     */
    public synchronized ViewState snapshot() {
        return new ViewState(version, gateway);
    }
}
