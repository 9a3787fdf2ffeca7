/*
 * Lets the store drop a whole batch of kept documents in one call.
 */
package store;

import java.util.Collection;

import model.DocumentKey;

/** The documents the store keeps. */
public interface Pins {
    void removeAll(Collection<DocumentKey> keys);
}
