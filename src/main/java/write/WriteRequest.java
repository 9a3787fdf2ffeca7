/*
 * An immutable holder for the four values that describe one write; every field is public and final
 * and is set only in the constructor.
 */
package write;

import document.Mode;

/** A write to carry out: its source, mode, whether it merges, and its data. */
public final class WriteRequest {

    public final Object source;
    public final Mode mode;
    public final boolean merge;
    public final Object data;

    public WriteRequest(Object source, Mode mode, boolean merge, Object data) {
        this.source = source;
        this.mode = mode;
        this.merge = merge;
        this.data = data;
    }
}
