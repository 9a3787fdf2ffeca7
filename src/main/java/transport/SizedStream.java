/*
 * Exposes only available(), the count of bytes still left, which may throw IOException.
 */
package transport;

import java.io.IOException;

/** A stream that knows how many bytes it has left. */
public interface SizedStream {
    int available() throws IOException;
}
