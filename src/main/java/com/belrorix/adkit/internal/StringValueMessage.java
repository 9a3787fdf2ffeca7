/*
 * Holds one optional string field in protobuf wire form. clear() resets the field and its presence
 * bit. mergeFrom reads tags until it hits a zero tag or storeUnknownField returns false. The size
 * and write methods emit field 1 only while presence bit 1 is set, so an empty string that was
 * read in is still written back out.
 */
package com.belrorix.adkit.internal;

import java.io.IOException;

public final class StringValueMessage extends jb_2<StringValueMessage> {
    public String value;
    /**
     * Bit 1 is set when field 1 was read; clear() zeroes it, and writeTo and computeSerializedSize
     * test it.
     */
    public int presenceBits;

    public StringValueMessage() {
        clear();
    }

    public StringValueMessage clear() {
        this.presenceBits = 0;
        this.value = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public StringValueMessage mergeFrom(k6_2 input) {
        while (true) {
            int tag = input.w();
            // A zero tag ends the loop, and so does an unknown field that storeUnknownField
            // declines to keep.
            if (tag != 0) {
                // Tag 10 is field 1 as a length-delimited string.
                if (tag != 10) {
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.value = input.v();
                    this.presenceBits |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return (this.presenceBits & 1) != 0 ? size + l6_2.a(1, this.value) : size;
    }

    @Override
    public void writeTo(l6_2 output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            output.b(1, this.value);
        }
        super.writeTo(output);
    }
}
