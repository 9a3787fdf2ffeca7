/*
 * Holds a document's key, current version and validity.
 */
package model;

/** A document in the local cache; a mutation may advance its version. Invalid means not known. */
public final class Document {

    public final DocumentKey key;
    /**
     * Not final, so applying a mutation can advance the version in place.
     */
    public DocumentVersion version;
    /**
     * Set once at construction; an invalid document is one not known to the cache.
     */
    private final boolean valid;

    public Document(DocumentKey key, DocumentVersion version, boolean valid) {
        this.key = key;
        this.version = version;
        this.valid = valid;
    }

    public boolean isValidDocument() {
        return valid;
    }
}
