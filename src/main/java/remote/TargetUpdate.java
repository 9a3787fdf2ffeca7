/*
 * Immutable result of one remote snapshot for a target: the token to resume from and the document
 * keys that were added, modified and removed.
 */
package remote;

import com.google.protobuf.ByteString;

import java.util.Set;

import model.DocKey;

/** What one remote snapshot changed for a target. */
public final class TargetUpdate {

    public final ByteString resumeToken;
    public final Set<DocKey> addedDocuments;
    public final Set<DocKey> modifiedDocuments;
    public final Set<DocKey> removedDocuments;

    public TargetUpdate(ByteString resumeToken, Set<DocKey> addedDocuments, Set<DocKey> modifiedDocuments,
            Set<DocKey> removedDocuments) {
        this.resumeToken = resumeToken;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }
}
