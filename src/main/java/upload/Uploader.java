/*
 * Holds the Store it reads from; queryFor hands back a context's waiting events as
 * PersistedEventBase views to iterate.
 */
package upload;

import com.google.android.datatransport.runtime.TransportContext;

import transport.storage.PersistedEventBase;

/** Uploads the stored events of a context. */
public final class Uploader {

    /** Where the events wait. */
    public interface Store {
        Iterable<PersistedEventBase> queryFor(TransportContext context);
    }

    public final Store store;

    public Uploader(Store store) {
        this.store = store;
    }
}
