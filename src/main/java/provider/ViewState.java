/*
 * Immutable copy of a LazyProvider's version and gateway, taken by snapshot.
 */
package provider;

import interop.Gateway;

/** What a lazy provider holds at one moment: its version and its gateway, null until bound. */
public final class ViewState {

    public final int version;
    public final Gateway gateway;

    public ViewState(int version, Gateway gateway) {
        this.version = version;
        this.gateway = gateway;
    }
}
