package transport.storage;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event: its row id, its transport context and the event. */
public abstract class PersistedEventBase {

    public abstract long getEventId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
