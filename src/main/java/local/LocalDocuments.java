package local;

import java.util.Map;
import java.util.Set;

import model.DocKey;
import model.StoredDocument;
import mutation.PendingChange;

/** The local view of documents: remote state with the pending local changes applied. */
public interface LocalDocuments {

    /** Puts the pending changes of the given keys into the map. */
    void collectPendingChanges(Map<DocKey, PendingChange> into, Set<DocKey> keys);

    /** The local view of each document; existenceChanged holds keys that appeared or vanished. */
    Map<DocKey, StoredDocument> computeViews(Map<DocKey, StoredDocument> documents,
            Map<DocKey, PendingChange> pendingChanges, Set<DocKey> existenceChanged);
}
