package listeners;

/** Marks a receiver of failures; its implementers take them through their own interfaces. */
public interface ErrorCallback {
}
