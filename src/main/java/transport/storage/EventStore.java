/*
 * Contract for a closeable store of transport events keyed by TransportContext. persist returns a
 * PersistedEventBase handle, the read methods return such handles, and the delete and remove
 * methods take them back in batches. Each context also has a stored next call time.
 */
package transport.storage;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore extends Closeable {


    public int getPendingCount();

    public PersistedEventBase persist(TransportContext transportContext, EventInternal event);

    public void deleteEvents(Iterable<PersistedEventBase> events);

    public void removeEvents(Iterable<PersistedEventBase> persistedEvents);

    public long getNextCallTime(TransportContext transportContext);

    public Iterable<TransportContext> getTransportContexts();

    public Iterable<PersistedEventBase> getEventsFor(TransportContext transportContext);

    public boolean hasEvents(TransportContext transportContext);

    public void setNextCallTime(TransportContext transportContext, long nextCallTimeMills);

}
