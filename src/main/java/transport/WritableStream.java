/*
 * Lets a stream push its own remaining bytes into an OutputStream instead of being read out.
 */
package transport;

import java.io.IOException;
import java.io.OutputStream;

/** A stream that can write its remaining bytes straight to an output; returns the count. */
public interface WritableStream {
    int writeTo(OutputStream output) throws IOException;
}
