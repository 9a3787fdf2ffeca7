package tasks;

/** The shared defaults of the task callbacks. */
public final class TaskDefaults {

    public static final TaskDefaults instance = new TaskDefaults();

    private TaskDefaults() {
    }
}
