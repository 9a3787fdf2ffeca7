/*
 * A holder with no instances, declaring the callback for deferred task results.
 */
package deferred;

/** Deferred tasks. */
public final class TaskHolder {

    /** Told when a deferred task has its value. */
    public interface Callback {
        void onTaskResult(TaskResult result);
    }

    private TaskHolder() {
    }
}
