/*
 * Holds the mutation queue, remote document cache, overlay cache and local documents view that the
 * local store uses when applying acknowledged write batches.
 */
package local;

import com.google.protobuf.ByteString;

import java.util.Map;
import java.util.Set;

import model.Document;
import model.DocumentKey;
import model.DocumentVersion;

import mutation.MutationBatch;

/** The local store that acknowledged write batches are applied to. */
public final class LocalStore {

    /** The queue of local write batches. */
    public interface MutationQueue {
        /**
         * Marks the batch acknowledged and keeps the stream token that came with it.
         */
        void acknowledgeBatch(MutationBatch batch, ByteString streamToken);

        /**
         * Takes the batch out of the queue.
         */
        void removeBatch(MutationBatch batch);

        /** Fails when the queue's bookkeeping no longer matches its batches. */
        void checkConsistency();
    }

    /** Documents as last read from the server. */
    public interface RemoteDocuments {
        /**
         * Reads one remote document; getAll reads several at once, keyed by document key.
         */
        Document get(DocumentKey key);

        Map<DocumentKey, Document> getAll(Set<DocumentKey> keys);

        /**
         * Stores the document with the time it was read.
         */
        void add(Document document, DocumentVersion readTime);
    }

    /** The local overlays of pending writes. */
    public interface OverlayCache {
        /**
         * Drops every overlay that the given batch id produced.
         */
        void removeOverlaysForBatch(int batchId);
    }

    public final MutationQueue mutationQueue;
    public final RemoteDocuments remoteDocuments;
    public final OverlayCache overlayCache;
    /**
     * Gives the local view whose overlays are rebuilt for the documents a batch touched.
     */
    public final LocalDocumentsView localDocuments;

    public LocalStore(MutationQueue mutationQueue, RemoteDocuments remoteDocuments, OverlayCache overlayCache,
            LocalDocumentsView localDocuments) {
        this.mutationQueue = mutationQueue;
        this.remoteDocuments = remoteDocuments;
        this.overlayCache = overlayCache;
        this.localDocuments = localDocuments;
    }
}
