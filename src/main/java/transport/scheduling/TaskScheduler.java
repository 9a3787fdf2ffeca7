/*
 * Holds the single Worker whose flush sends due events; the scheduler only stores it.
 */
package transport.scheduling;

/** Schedules the transport's work; its worker sends what is due. */
public final class TaskScheduler {

    /** Sends the events that are due. */
    public interface Worker {
        void flush();
    }

    public final Worker worker;

    public TaskScheduler(Worker worker) {
        this.worker = worker;
    }
}
