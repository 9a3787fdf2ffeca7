/*
 * Records which document changed and at what read time.
 */
package model;

/** A change of a document: which one, and the read time it was seen at. */
public final class DocumentChange {

    public final DocumentKey key;
    public final Version readTime;

    public DocumentChange(DocumentKey key, Version readTime) {
        this.key = key;
        this.readTime = readTime;
    }
}
