package analytics.event;

/** A listener standing in until the real one is connected; events it sees are kept for that one. */
public interface PendingEvent extends EventListener {
}
