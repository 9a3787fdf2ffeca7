/*
 * Holds an acknowledgement's connection queue and a flag that records whether it was already sent.
 */
package messaging;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** An acknowledgement waiting to be sent over its connection once. */
public abstract class PendingAck {

    /**
     * Concurrent queue, so threads can add and poll without outside locking.
     */
    public final Queue<Object> connection = new ConcurrentLinkedQueue<>();
    /**
     * Starts false; once set, the ack counts as sent.
     */
    public boolean sent;

    /** Sends the acknowledgement after the delay; the sender sets sent under the ack's lock. */
    public abstract void send(long delayMillis);
}
