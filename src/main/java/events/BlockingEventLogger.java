package events;

import androidx.appcompat.app.n_2;

import java.util.concurrent.TimeUnit;

/** Logs analytics events through the origin logger, waiting at most the timeout for each to be seen. */
public final class BlockingEventLogger {

    public final n_2 originLogger;
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(n_2 originLogger, int timeout, TimeUnit unit) {
        this.originLogger = originLogger;
        this.timeout = timeout;
        this.unit = unit;
    }
}
