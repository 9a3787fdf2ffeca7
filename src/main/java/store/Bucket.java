/*
 * Keeps a bucket's keys in a TreeMap used as a sorted set, reached through nodes.map.sorted, and
 * walks them from a chosen key onward.
 */
package store;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A mutation bucket: the keys its mutations touch, kept in order. */
public final class Bucket {

    public final Nodes nodes = new Nodes();

    /** The bucket's keys. */
    public static final class Nodes {
        public final Entries map = new Entries();
    }

    /** Sorted keys, read from a given key on. */
    public static final class Entries {
        /**
         * Values are always Void, so only the keys carry data, ordered by BucketKey.compareTo.
         */
        public final TreeMap<BucketKey, Void> sorted = new TreeMap<>();

        public Iterator<Map.Entry<BucketKey, Void>> tailIterator(BucketKey from) {
            // The true flag includes a key equal to from; the iterator is a live view of sorted.
            return sorted.tailMap(from, true).entrySet().iterator();
        }
    }
}
