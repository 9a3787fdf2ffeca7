/*
 * Both fields are final, so a result cannot change once it is built.
 */
package app.model;

/**
 * The outcome of a banner ad request: the slot asked for and whether an ad was served for it.
 */
public final class AdResult {
    public final String slotId;
    public final boolean filled;

    public AdResult(String slotId, boolean filled) {
        this.slotId = slotId;
        this.filled = filled;
    }
}
