/*
 * One static argument check; the message is formatted only when the check fails, so passing checks
 * skip String.format.
 */
package support;

/** Argument checks of the local store. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalArgumentException with the formatted message when the condition fails. */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
