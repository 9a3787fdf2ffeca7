/*
 * Cannot be instantiated, so the only value a marker parameter can take is null.
 */
package runtime;

/** Marks the synthetic constructors of companion objects; only null is passed. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
