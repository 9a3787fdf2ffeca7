/*
 * Abstract write of the document at key; each subclass decides how an acknowledged result changes
 * the document in place.
 */
package mutation;

import model.Document;
import model.DocumentKey;

/** A write of one document. */
public abstract class Mutation {

    public final DocumentKey key;

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    /** Applies the write to the document as the server acknowledged it. */
    public abstract void applyToRemoteDocument(Document document, MutationResult result);
}
