/*
 * Gathers what applying remote changes needs: the persistence layer and its reference delegate,
 * the target cache, the remote document cache, the local document view, and the known targets by
 * id. A resume token is written at most every 300 seconds unless documents changed.
 */
package local;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import model.DocKey;
import model.StoredDocument;
import model.Version;

/** The parts of the local store that remote changes are applied to. */
public final class LocalDataStore {

    /** A target's resume token is written through at most this often unless documents changed. */
    public static final long MAX_RESUME_TOKEN_AGE_SECONDS = 5 * 60;

    /** The storage layer. */
    public interface Persistence {
        ReferenceDelegate getReferenceDelegate();
    }

    /** Tracks document references for garbage collection. */
    public interface ReferenceDelegate {
        /**
         * The sequence number the reference delegate is currently on.
         */
        long getCurrentSequenceNumber();

        /**
         * Called once a document key has been resolved.
         */
        void onDocumentResolved(DocKey key);
    }

    /** The targets and the document keys matching them. */
    public interface TargetCache {
        /**
         * Adds keys to a target's matching set, and removeMatchingKeys removes them, each by
         * target id.
         */
        void addMatchingKeys(Set<DocKey> keys, int targetId);

        void removeMatchingKeys(Set<DocKey> keys, int targetId);

        /**
         * Replaces the stored data for the entry's target.
         */
        void updateTargetData(TargetEntry entry);

        /**
         * The snapshot version of the newest remote event that was applied.
         */
        Version getLastRemoteSnapshotVersion();

        void setLastRemoteSnapshotVersion(Version version);
    }

    /** Documents as last read from the server; getAll answers every key, unknown ones as invalid. */
    public interface RemoteDocuments {
        Map<DocKey, StoredDocument> getAll(Set<DocKey> keys);

        /**
         * Stores the document together with the time it was read.
         */
        void add(StoredDocument document, Version readTime);

        void removeAll(Collection<DocKey> keys);
    }

    public final Persistence persistence;
    public final TargetCache targetCache;
    public final RemoteDocuments remoteDocuments;
    public final LocalDocuments localDocuments;
    /**
     * Keyed by target id; the map is the caller's own instance, assigned without copying, so
     * changes made through either side are seen by both.
     */
    public final Map<Integer, TargetEntry> targetDataById;

    public LocalDataStore(Persistence persistence, TargetCache targetCache, RemoteDocuments remoteDocuments,
            LocalDocuments localDocuments, Map<Integer, TargetEntry> targetDataById) {
        this.persistence = persistence;
        this.targetCache = targetCache;
        this.remoteDocuments = remoteDocuments;
        this.localDocuments = localDocuments;
        this.targetDataById = targetDataById;
    }
}
