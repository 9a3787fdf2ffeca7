/*
 * Groups the store's parts for shared access: the target Index, the Pins of kept documents, and
 * mutation buckets looked up by integer key.
 */
package store;

import java.util.Map;

/** The in-memory document store: its target index, its pinned documents and its mutation buckets. */
public final class Store {

    public final Index index;
    public final Pins pins;
    public final Map<Integer, Bucket> buckets;

    public Store(Index index, Pins pins, Map<Integer, Bucket> buckets) {
        this.index = index;
        this.pins = pins;
        this.buckets = buckets;
    }
}
