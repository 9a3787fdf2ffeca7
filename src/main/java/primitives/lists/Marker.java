package primitives.lists;

/** Marks a collection that stores primitives without boxing them. */
public interface Marker {
}
