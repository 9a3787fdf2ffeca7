/*
 * Computes the next array size for growth.
 */
package common;

public final class Utils {
    private Utils() {
    }

    /** The next capacity of a full array: size * numerator / denominator + extra. */
    public static int growCapacity(int size, int numerator, int denominator, int extra) {
        // Multiplies before dividing: size 10 with 3/2 and extra 1 gives 15 + 1 = 16.
        return size * numerator / denominator + extra;
    }
}
