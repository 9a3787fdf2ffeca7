/*
 * Throws an AssertionError when a required condition does not hold.
 */
package math;

/** Internal consistency checks of the local store. */
public final class Assert {

    private Assert() {
    }

    /** Throws AssertionError with the formatted message when the condition fails. */
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            // The message is formatted only on failure, although the caller still evaluates the
            // arguments every time.
            throw new AssertionError(String.format(format, args));
        }
    }
}
