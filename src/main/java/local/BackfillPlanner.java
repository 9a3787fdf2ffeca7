/*
 * Holds the two readers a backfill needs, one for collection documents after an offset and one for
 * index entries after a batch id. Subclasses decide how an entry becomes a snapshot, which entries
 * get dropped, and how documents, entries and deleted keys combine into one ChangeSet of changes.
 */
package local;

import collection.ChangeSet;

import entries.IndexEntry;

import java.util.Map;
import java.util.Set;

import model.CollectionOffset;
import model.DocumentChange;
import model.DocumentKey;
import model.DocumentSnapshot;

/** Plans an index backfill: which documents of a collection to read and what to write for them. */
public abstract class BackfillPlanner {

    /** Reads documents of a collection after an offset. */
    public interface QueryRunner {
        /**
         * Returns up to limit documents found after the offset, keyed by document key.
         */
        Map<DocumentKey, DocumentSnapshot> run(String collection, CollectionOffset.Offset offset, int limit);
    }

    /** Reads index entries of a collection after a batch id. */
    public interface IndexReader {
        /**
         * Returns up to limit entries written after afterBatchId.
         */
        Map<DocumentKey, IndexEntry> readEntries(String collection, int afterBatchId, int limit);
    }

    public final QueryRunner queryRunner;
    public final IndexReader indexReader;

    protected BackfillPlanner(QueryRunner queryRunner, IndexReader indexReader) {
        this.queryRunner = queryRunner;
        this.indexReader = indexReader;
    }

    /**
     * Builds the snapshot that stands for a document known only from its index entry.
     */
    public abstract DocumentSnapshot createSnapshot(DocumentKey key, IndexEntry entry);

    /** Drops the entries whose documents are not among the keys. */
    public abstract void prune(Map<DocumentKey, IndexEntry> entries, Set<DocumentKey> keys);

    /**
     * Combines the read documents, the remaining entries and the deleted keys into a single set of
     * changes.
     */
    public abstract ChangeSet<DocumentKey, DocumentChange> merge(Map<DocumentKey, DocumentSnapshot> documents,
            Map<DocumentKey, IndexEntry> entries, Set<DocumentKey> deleted);
}
