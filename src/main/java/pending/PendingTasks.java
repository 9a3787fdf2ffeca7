package pending;

/** The task runner's count of pending tasks. */
public final class PendingTasks {

    public static int count;

    private PendingTasks() {
    }
}
