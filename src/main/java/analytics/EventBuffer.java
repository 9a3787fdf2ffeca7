/*
 * Pairs an event listener with a list of held-back events; the listener field is not final, so
 * callers can replace it later.
 */
package analytics;

import analytics.event.Event;
import analytics.event.EventListener;

import java.util.ArrayList;
import java.util.List;

/** Forwards events to its listener and, while that is a pending one, keeps them. */
public final class EventBuffer {

    public EventListener listener;
    public final List<Event> pending = new ArrayList<>();

    public EventBuffer(EventListener listener) {
        this.listener = listener;
    }
}
