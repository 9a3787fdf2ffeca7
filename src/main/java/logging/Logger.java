/*
 * Logs a formatted message under a tag at debug or warning level.
 */
package logging;

import android.util.Log;

/** Log lines of the local store, formatted from a pattern; level 1 is debug, higher levels warn. */
public final class Logger {

    private Logger() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        // String.format throws when the pattern and the arguments do not match.
        String message = String.format(format, args);
        // Level 0 and negative levels also go to debug.
        if (level <= 1) {
            Log.d(tag, message);
        } else {
            Log.w(tag, message);
        }
    }
}
