package util;

/** Marks a listener of values; its implementers take them through their own interfaces. */
public interface ValueListener {
}
