/*
 * Wraps a microsecond count and orders versions by it alone, so a later change always sorts after
 * an earlier one.
 */
package model;

/** The version of a document: microseconds since the epoch of its last change. */
public final class DocumentVersion implements Comparable<DocumentVersion> {

    public final long micros;

    public DocumentVersion(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(DocumentVersion other) {
        return Long.compare(micros, other.micros);
    }
}
