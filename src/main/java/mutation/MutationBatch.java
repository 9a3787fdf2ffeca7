/*
 * Groups mutations under one batch id and can report which documents they touch.
 */
package mutation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.DocumentKey;

/** Mutations written together under one batch id. */
public final class MutationBatch {

    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    /** The keys of the documents the batch writes. */
    public Set<DocumentKey> getKeys() {
        // Builds a fresh set on each call; two mutations of the same key leave one entry.
        HashSet<DocumentKey> keys = new HashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }
}
