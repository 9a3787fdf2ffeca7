/*
 * Pairs the remote document cache with abstract operations that rebuild overlays and read
 * documents with those overlays applied.
 */
package local;

import java.util.Map;
import java.util.Set;

import model.Document;
import model.DocumentKey;

/** The local view of documents: the remote cache with the local overlays applied. */
public abstract class LocalDocumentsView {

    public final LocalStore.RemoteDocuments remoteDocuments;

    /**
     * Subclasses supply the remote cache that the views are built on.
     */
    protected LocalDocumentsView(LocalStore.RemoteDocuments remoteDocuments) {
        this.remoteDocuments = remoteDocuments;
    }

    /** Rebuilds the overlays of the given documents. */
    public abstract void recalculateOverlays(Map<DocumentKey, Document> documents);

    /**
     * Returns the local view of each requested key.
     */
    public abstract Map<DocumentKey, Document> getDocuments(Set<DocumentKey> keys);
}
