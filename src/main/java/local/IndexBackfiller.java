/*
 * Pairs the index storage with a BackfillPlanner. The store names the next collection (null when
 * none is left) and its current offset, then takes the planned changes and the new offset; each
 * run covers at most pageSize documents, 50.
 */
package local;

import collection.ChangeSet;

import model.CollectionOffset;
import model.DocumentChange;
import model.DocumentKey;
import model.IndexOffset;

/** Fills the indexes of the collections, a page of documents at a time. */
public final class IndexBackfiller {

    /** Documents handled per run. */
    public static final int pageSize = 50;

    /** The index storage. */
    public interface Store {
        /** The next collection to backfill, or null when none is left. */
        String nextCollection();

        /**
         * Where the previous backfill of this collection stopped.
         */
        CollectionOffset.Offset offsetOf(String collection);

        void applyChanges(ChangeSet<DocumentKey, DocumentChange> changes);

        /**
         * Records how far the collection has been backfilled.
         */
        void updateOffset(String collection, IndexOffset offset);
    }

    public final Store store;
    public final BackfillPlanner planner;

    public IndexBackfiller(Store store, BackfillPlanner planner) {
        this.store = store;
        this.planner = planner;
    }
}
