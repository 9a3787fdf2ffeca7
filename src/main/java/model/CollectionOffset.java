/*
 * A holder, never instantiated, for Offset, an ordered position inside a collection.
 */
package model;

/** Offsets within a collection. */
public final class CollectionOffset {

    /** A position: read time, then document key, then document offset, in that order of comparison. */
    public static final class Offset implements Comparable<Offset> {

        private final Version readTime;
        private final DocumentKey key;
        private final int documentOffset;

        public Offset(Version readTime, DocumentKey key, int documentOffset) {
            this.readTime = readTime;
            this.key = key;
            this.documentOffset = documentOffset;
        }

        /** The position of a change, before any document offset. */
        public static Offset fromChange(DocumentChange change) {
            // -1 sorts before every non-negative document offset with the same read time and key.
            // For example, (t, k, -1) comes before (t, k, 0).
            return new Offset(change.readTime, change.key, -1);
        }

        public Version getReadTime() {
            return readTime;
        }

        public DocumentKey getKey() {
            return key;
        }

        public int getDocumentOffset() {
            return documentOffset;
        }

        @Override
        public int compareTo(Offset other) {
            // Read time is compared first, and the key only when read times are equal.
            int byTime = readTime.compareTo(other.readTime);
            if (byTime != 0) {
                return byTime;
            }
            int byKey = key.compareTo(other.key);
            // Integer.compare is used because subtracting the offsets could overflow.
            return byKey != 0 ? byKey : Integer.compare(documentOffset, other.documentOffset);
        }
    }

    private CollectionOffset() {
    }
}
