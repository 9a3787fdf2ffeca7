/*
 * Holds an origin logger together with the wait limit applied to each event.
 */
package events;

import androidx.appcompat.app.MediaSizeFitter;

import java.util.concurrent.TimeUnit;

/** Logs analytics events through the origin logger, waiting at most the timeout for each to be seen. */
public final class BlockingEventLogger {

    public final MediaSizeFitter originLogger;
    /**
     * The limit is timeout units of unit, so both fields are read together.
     */
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(MediaSizeFitter originLogger, int timeout, TimeUnit unit) {
        this.originLogger = originLogger;
        this.timeout = timeout;
        this.unit = unit;
    }
}
