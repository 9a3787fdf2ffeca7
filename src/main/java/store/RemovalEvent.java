/*
 * Immutable value for RemovalListener.onTargetRemoved; slot indexes Index.tree, key indexes
 * Index.map.
 */
package store;

/** A target leaving the store: its slot and its key in the index map. */
public final class RemovalEvent {

    public final int slot;
    public final Object key;

    public RemovalEvent(int slot, Object key) {
        this.slot = slot;
        this.key = key;
    }
}
