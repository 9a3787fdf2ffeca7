/*
 * Callback the store drives while it changes: document-level calls mark which keys stay
 * referenced, target removals arrive as RemovalEvent values, and a ResourceCallback can be
 * attached.
 */
package store;

import engine.ResourceCallback;

import model.DocumentKey;

/** Tracks which documents are still referenced while the store changes. */
public interface RemovalListener {

    void resetPending();

    void clearPending();

    long getDuration();

    void setCallback(ResourceCallback callback);

    void onTargetRemoved(RemovalEvent event);

    void pin(DocumentKey key);

    void unpin(DocumentKey key);

    void toggle(DocumentKey key);

    void retain(DocumentKey key);
}
