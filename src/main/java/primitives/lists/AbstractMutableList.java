/*
 * List base with a public mutability flag that subclasses check before changing their contents.
 */
package primitives.lists;

import java.util.AbstractList;

/**
 * Base of the primitive lists: a list that can be frozen. Once isMutable is cleared, every
 * mutator that calls ensureMutable throws.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> {
    public boolean isMutable = true;

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
