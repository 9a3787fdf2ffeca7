// Stand-in for the ad kit's protobuf-nano message base (not served): keeps unknown fields and writes them back.
package com.belrorix.adkit.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class jb_2<M extends jb_2<M>> {
    protected ByteArrayOutputStream unknownFieldData;
    protected int cachedSize = -1;

    public abstract M mergeFrom(k6_2 input) throws IOException;

    public int computeSerializedSize() {
        return unknownFieldData == null ? 0 : unknownFieldData.size();
    }

    public void writeTo(l6_2 output) throws IOException {
        if (unknownFieldData != null) {
            output.writeRaw(unknownFieldData.toByteArray());
        }
    }

    // Copies the field of this tag into unknownFieldData; false at an end-group tag.
    protected boolean storeUnknownField(k6_2 input, int tag) {
        if (unknownFieldData == null) {
            unknownFieldData = new ByteArrayOutputStream();
        }
        return input.skipField(tag, unknownFieldData);
    }
}
