package analytics.event;

/** Marks an analytics event. */
public interface Event {
}
