/*
 * Pairs the store's target map, untyped on both sides, with a Tree that lists document keys per
 * integer slot, drops a whole slot, and tests whether a key is present.
 */
package store;

import java.util.Map;

import model.DocumentKey;

/** The targets of the store (map) and the document keys each target slot refers to (tree). */
public final class Index {

    /** Document keys per target slot. */
    public interface Tree {
        Iterable<DocumentKey> valuesFor(int slot);

        void removeKey(int slot);

        boolean contains(DocumentKey key);
    }

    public final Tree tree;
    public final Map<Object, Object> map;

    public Index(Tree tree, Map<Object, Object> map) {
        this.tree = tree;
        this.map = map;
    }
}
