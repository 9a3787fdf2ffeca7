/*
 * Asks whether a document key is currently held in memory.
 */
package engine;

import model.DocumentKey;

/** Documents held in memory by open queries. */
public interface ResourceCallback {
    boolean contains(DocumentKey key);
}
