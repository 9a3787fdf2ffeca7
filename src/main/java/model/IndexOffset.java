/*
 * Immutable triple recording how far an index has been filled; toString prints all three fields on
 * one line.
 */
package model;

/** How far an index has been filled: read time, last document key and largest batch id. */
public final class IndexOffset {

    public final Version readTime;
    public final DocumentKey key;
    public final int largestBatchId;

    public IndexOffset(Version readTime, DocumentKey key, int largestBatchId) {
        this.readTime = readTime;
        this.key = key;
        this.largestBatchId = largestBatchId;
    }

    @Override
    public String toString() {
        return "IndexOffset{readTime=" + readTime + ", key=" + key + ", largestBatchId=" + largestBatchId + "}";
    }
}
