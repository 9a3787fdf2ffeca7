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
    public int offset(int i) {
        return i < this.vtableLength ? this.bb.getShort(this.vtableStart + i) : 0;
    }

    /**
     * The int at the table position is a signed distance back to its vtable. The vtable's first
     * short is its length in bytes.
     */
    public void init(int i, ByteBuffer byteBuffer) {
        short s;
        this.bb = byteBuffer;
        if (byteBuffer != null) {
            this.position = i;
            i -= byteBuffer.getInt(i);
            this.vtableStart = i;
            s = this.bb.getShort(i);
        } else {
            // A null buffer sets the vtable length to 0, so offset() returns 0 for every field.
            s = 0;
            this.position = 0;
            this.vtableStart = 0;
        }
        this.vtableLength = s;
    }
}
