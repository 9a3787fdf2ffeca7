/*
 * Reports an index entry's document key and its batch version.
 */
package entries;

import model.DocumentKey;

/** An index entry: the document it points at and the batch version it was written in. */
public interface IndexEntry {
    DocumentKey key();

    int version();
}
