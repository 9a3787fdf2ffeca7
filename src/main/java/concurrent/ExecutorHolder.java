package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor background work of the messaging code runs on. */
public final class ExecutorHolder {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
