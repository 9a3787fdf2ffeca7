package callbacks;

/** Marks a receiver of results; its implementers take them through their own interfaces. */
public interface ResultCallback {
}
