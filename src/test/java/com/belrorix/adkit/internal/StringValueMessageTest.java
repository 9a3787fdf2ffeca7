/*
 * Round-trips a StringValueMessage through its own wire form, writing it through an l6_2 over a
 * byte array and reading it back with mergeFrom through a k6_2. The write helper sizes the array
 * from computeSerializedSize, so serialization and size have to agree for the bytes to fill it
 * exactly.
 */
package com.belrorix.adkit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringValueMessageTest {

    /**
     * Any extra ints are cut to bytes and placed after the message, so a test can append fields
     * the message does not declare.
     */
    private static byte[] write(StringValueMessage message, int... extra) throws Exception {
        int size = message.computeSerializedSize();
        byte[] bytes = new byte[size + extra.length];
        message.writeTo(new l6_2(bytes));
        for (int i = 0; i < extra.length; i++) {
            bytes[size + i] = (byte) extra[i];
        }
        return bytes;
    }

    @Test
    public void writtenMessageReadsBackAndKeepsAnUnknownField() throws Exception {
        StringValueMessage message = new StringValueMessage();
        // An empty message serializes to no bytes at all.
        assertEquals(0, write(message).length);
        message.presenceBits = 1;
        assertEquals(1, new StringValueMessage().mergeFrom(new k6_2(write(message))).presenceBits);

        message.value = "héllo";
        // The byte 16 is the tag (2 << 3) | 0, field 2 as a varint, so the two trailing bytes
        // decode as field 2 = 7.
        byte[] bytes = write(message, 16, 7); // plus field 2 = 7, unknown to the message
        StringValueMessage read = new StringValueMessage().mergeFrom(new k6_2(bytes));
        assertEquals("héllo", read.value);
        // Writing the parsed message again gives the identical bytes, so the unknown field was
        // kept and is written after the known ones.
        assertArrayEquals(bytes, write(read));
    }
}
