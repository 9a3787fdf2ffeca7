/*
 * Cannot be instantiated; it only hosts the completion Callback interface.
 */
package pending;

/** Runs tasks. */
public final class TaskRunner {

    /** Told when a task has finished, whatever its outcome. */
    public interface Callback {
        void notifyComplete();
    }

    private TaskRunner() {
    }
}
