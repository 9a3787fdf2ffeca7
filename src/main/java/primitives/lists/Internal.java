/*
 * Cannot be instantiated; it holds the list interfaces that the primitive lists implement.
 */
package primitives.lists;

import java.util.List;

/** Shared pieces of the primitive lists. */
public final class Internal {
    private Internal() {
    }

    /** A list that can hand out a mutable copy of itself with room for capacity elements. */
    public interface MutableList<E> extends List<E> {
        MutableList<E> mutableCopyWithCapacity(int capacity);
    }

    /** A mutable list of ints. */
    public interface IntList extends MutableList {
    }
}
