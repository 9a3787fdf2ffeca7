/*
 * Finds a FlatBuffers table's vtable inside a ByteBuffer so field offsets can be looked up. init
 * must run first: it stores the buffer, the table position and the vtable's start and length, and
 * offset then reads entries from that vtable.
 */
package flatbuffers;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class Table {
    public int position;
    public ByteBuffer bb;
    public int vtableStart;
    public int vtableLength;

    public Table() {
        Utf8.getDefault();
    }

    // Returns the vtable entry at the given offset, or 0 when it lies beyond the vtable.
    public int offset(int vtableOffset) {
        return vtableOffset < this.vtableLength ? this.bb.getShort(this.vtableStart + vtableOffset) : 0;
    }

    public void init(int tablePosition, ByteBuffer buffer) {
        short length;
        this.bb = buffer;
        if (buffer != null) {
            this.position = tablePosition;
            // The table begins with a signed 32-bit offset back to its vtable. For example, a
            // table at 100 holding 12 puts its vtable at 88.
            tablePosition -= buffer.getInt(tablePosition);
            this.vtableStart = tablePosition;
            // The vtable's first short is its own length in bytes, which bounds the entries that
            // offset will read.
            length = this.bb.getShort(tablePosition);
        } else {
            // A null buffer gives an empty vtable, so offset returns 0 for any non-negative vtable
            // offset without touching bb.
            length = 0;
            this.position = 0;
            this.vtableStart = 0;
        }
        this.vtableLength = length;
    }
}
