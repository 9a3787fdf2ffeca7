package mutation;

/** Marks a local change of a document not yet acknowledged by the server. */
public interface PendingChange {
}
