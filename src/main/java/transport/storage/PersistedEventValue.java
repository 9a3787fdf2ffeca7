/*
 * Immutable record of one stored event, holding its id, the TransportContext it belongs to and the
 * EventInternal payload. equals accepts any PersistedEventBase with the same three values.
 * hashCode mixes those values with the multiply-by-1000003-then-XOR steps, so equal records hash
 * alike.
 */
package transport.storage;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEventValue extends PersistedEventBase {

    public final long eventId;

    public final TransportContext transportContext;

    public final EventInternal event;


    public PersistedEventValue(
            long eventId,
            TransportContext transportContext,
            EventInternal event) {
        this.eventId = eventId;
        // A null context or event is rejected here, so equals, hashCode and toString dereference
        // both without checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEventBase) {
            PersistedEventBase that = (PersistedEventBase) o;
            return (eventId == that.getEventId())
                    && (transportContext.equals(that.getTransportContext()))
                    && (event.equals(that.getEvent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        // The long id is folded to int by XORing its high and low 32 bits; ids 0 and 0x100000001
        // both fold to 0, so they add the same term at this step.
        hash ^= (int) ((eventId >>> 32) ^ eventId);
        hash *= 1000003;
        hash ^= transportContext.hashCode();
        hash *= 1000003;
        hash ^= event.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id=" + eventId
                + ", transportContext=" + transportContext
                + ", event=" + event
                + "}";
    }
}
