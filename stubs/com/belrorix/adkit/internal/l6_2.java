// Stand-in for the ad kit's protobuf-nano writer (not served), over protobuf's CodedOutputStream.
package com.belrorix.adkit.internal;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class l6_2 {
    private final CodedOutputStream output;

    // Writes into the given array, which is sized with computeSerializedSize.
    public l6_2(byte[] buffer) {
        this.output = CodedOutputStream.newInstance(buffer);
    }

    public static int a(int fieldNumber, String value) {
        return CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    public void b(int fieldNumber, String value) throws IOException {
        output.writeString(fieldNumber, value);
    }

    void writeRaw(byte[] bytes) throws IOException {
        output.writeRawBytes(bytes);
    }
}
