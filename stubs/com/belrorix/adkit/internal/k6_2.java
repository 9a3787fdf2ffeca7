// Stand-in for the ad kit's protobuf-nano reader (not served), over protobuf's CodedInputStream.
package com.belrorix.adkit.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class k6_2 {
    private final CodedInputStream input;

    public k6_2(byte[] data) {
        this.input = CodedInputStream.newInstance(data);
    }

    // Next tag, 0 at the end of input.
    public int w() {
        try {
            return input.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A length-delimited string.
    public String v() {
        try {
            return input.readString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    boolean skipField(int tag, OutputStream copy) {
        try {
            CodedOutputStream out = CodedOutputStream.newInstance(copy);
            boolean more = input.skipField(tag, out);
            out.flush();
            return more;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
