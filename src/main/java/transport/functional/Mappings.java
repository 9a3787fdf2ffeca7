/*
 * Holder of the untyped Mapper function type; it cannot be instantiated.
 */
package transport.functional;

/** Functions of the transport. */
public final class Mappings {

    /** Maps one value to another. */
    public interface Mapper {
        Object apply(Object input);
    }

    private Mappings() {
    }
}
