/*
 * Cannot be instantiated; it only hosts Attempt, a single send that may throw IOException.
 */
package retry;

import java.io.IOException;

/** Retries requests. */
public final class Retrier {

    /** One attempt: sends the request and returns the response. */
    public interface Attempt {
        Object sendRequest(Object request) throws IOException;
    }

    private Retrier() {
    }
}
