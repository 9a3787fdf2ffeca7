package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor crash-report work runs on. */
public final class CrashUtils {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CrashUtils() {
    }
}
