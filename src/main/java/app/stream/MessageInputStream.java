/*
 * Exposes a protobuf message as an InputStream that serializes lazily. The message is held until
 * the first read, then either written straight into a caller buffer that is large enough or turned
 * into a byte array stream that later reads drain. Once consumed, the message field is set to
 * null, so afterwards only byteStream can hold data. writeTo sends whatever remains to an output
 * stream in one pass.
 */
package app.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import transport.SizedStream;
import transport.WritableStream;

public final class MessageInputStream extends InputStream implements WritableStream, SizedStream {
  public MessageLite message;
  public final Parser<?> parser;
  public ByteArrayInputStream byteStream;

  @Override
  public int available() {
    if (this.message != null) {
      return this.message.getSerializedSize();
    } else {
      // Before serialization this reports the full message size; afterwards it reports what is
      // left in the byte stream.
      return this.byteStream != null ? this.byteStream.available() : 0;
    }
  }

  @Override
  public int read() {
    if (this.message != null) {
      this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
      this.message = null;
    }

    return this.byteStream != null ? this.byteStream.read() : -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (this.message != null) {
      int size = this.message.getSerializedSize();
      // An empty message ends the stream at once, with nothing to copy.
      if (size == 0) {
        this.message = null;
        this.byteStream = null;
        return -1;
      } else if (len >= size) {
        // The whole message fits, so serialize it straight into the caller's buffer.
        // Writes exactly size bytes from off; the len >= size check keeps this inside the caller's
        // range.
        CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
        this.message.writeTo(output);
        // Throws if the message wrote fewer than size bytes into the slice.
        output.checkNoSpaceLeft();
        this.message = null;
        this.byteStream = null;
        return size;
      } else {
        // A buffer smaller than the message falls back to a byte stream. For example, with len 10
        // and a 30-byte message, this read returns the first 10 bytes and later reads return the
        // remaining 20.
        this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
        this.message = null;
      }
    }

    return this.byteStream != null ? this.byteStream.read(b, off, len) : -1;
  }

  @Override
  public int writeTo(OutputStream output) throws IOException {
    int written = 0;
    if (this.message != null) {
      // The size is taken before writing because the message is dropped afterwards.
      written = this.message.getSerializedSize();
      this.message.writeTo(output);
      this.message = null;
    } else if (this.byteStream != null) {
      InputStream stream = this.byteStream;
      Objects.requireNonNull(stream, "inputStream cannot be null!");
      Objects.requireNonNull(output, "outputStream cannot be null!");
      byte[] buffer = new byte[8192];
      
      int size;
      while ((size = stream.read(buffer)) != -1) {
        output.write(buffer, 0, size);
        written += size;
      }

      // Dropping the drained stream makes later reads return -1 and later writeTo calls return 0.
      this.byteStream = null;
    }

    return written;
  }

  public MessageInputStream(MessageLite message, Parser<?> parser) {
    this.message = message;
    this.parser = parser;
  }

}
