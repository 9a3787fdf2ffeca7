/*
 * Orders bucket entries by document key, then by id, so equal keys with different ids stay
 * distinct entries.
 */
package store;

import model.DocumentKey;

/** A document key within a bucket, ordered by key and then id. */
public final class BucketKey implements Comparable<BucketKey> {

    public final DocumentKey key;
    public final int id;

    public BucketKey(DocumentKey key, int id) {
        this.key = key;
        this.id = id;
    }

    @Override
    public int compareTo(BucketKey other) {
        int byKey = key.compareTo(other.key);
        // Integer.compare rather than subtraction, so extreme ids cannot overflow.
        return byKey != 0 ? byKey : Integer.compare(id, other.id);
    }
}
