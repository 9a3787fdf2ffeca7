/*
 * Example: the third constant of an enum gives 2, while null gives -1 instead of throwing
 * NullPointerException.
 */
package support;

/** Switch index of an enum value; -1 for null, which no case matches. */
public final class IntArrays {
    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
