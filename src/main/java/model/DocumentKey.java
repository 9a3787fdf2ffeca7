/*
 * Wraps a path string; equality, hashing, ordering and the text form all come from the path alone.
 */
package model;

/** The key of a document: its path, e.g. "widgets/abc". Keys compare by path. */
public class DocumentKey implements Comparable<DocumentKey> {

    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        // Ordering is lexicographic by character, so "widgets/10" sorts before "widgets/9".
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a DocKey and a DocumentKey with the same path are equal in either
        // direction.
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        // Matches equals, so keys of either type find each other in hash maps.
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
