/*
 * Reads System.currentTimeMillis through an instance method that subclasses can override.
 */
package common;

/** The clock the settings code reads the current time from. */
public class Clock {

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
