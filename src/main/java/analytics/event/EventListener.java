/*
 * Callback through which analytics events are handed over one at a time.
 */
package analytics.event;

/** Told of each analytics event. */
public interface EventListener {
    void onEventAdded(Event event);
}
