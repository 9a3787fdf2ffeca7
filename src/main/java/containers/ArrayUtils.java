/*
 * Sizing and search helpers for int arrays kept sorted in a prefix.
 */
package containers;

/** Array sizing and search helpers of the sparse containers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A capacity of at least need ints that fills an allocation well. */
    public static int idealIntArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            // Takes the first power of two, less 12, that holds the bytes: 5 ints need 20 bytes
            // and 2^5 - 12 = 20 fits, giving 5; 6 ints need 24 bytes, the next fit is 2^6 - 12 =
            // 52, giving 13.
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /**
     * Binary search of value in array[0, size). Returns its index, or the bitwise complement of
     * the index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Requires array[0, size) sorted ascending. Searching 6 in {2, 5, 9} ends with lo 2 and
        // returns ~2 = -3; the caller recovers the insert index as ~result.
        return ~lo;
    }
}
