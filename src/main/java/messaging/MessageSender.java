package messaging;

/** Marks the sender of messaging requests. */
public interface MessageSender {
}
