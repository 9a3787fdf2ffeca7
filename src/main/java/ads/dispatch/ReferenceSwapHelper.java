package ads.dispatch;

import com.belrorix.adkit.internal.bb_2;
import com.belrorix.adkit.internal.qa_2;

public final class ReferenceSwapHelper<T extends bb_2> {

    /**
     * Does nothing when both references are the same; otherwise calls
     * {@code g()} on the second and releases the first.
     */
    public static <T extends bb_2> void swapReleasing(qa_2<T> first, qa_2<T> second) {
        // When both are the same reference, including both null, neither g() nor release() is
        // called.
        if (first == second)
            return;
        // g() on second runs before first is released; null sides are skipped.
        if (second != null)
            second.g();
        if (first != null)
            first.release();
    }
}
