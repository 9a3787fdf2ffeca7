/*
 * Supplier whose get() returns the result of one static tn factory picked by kind; the five shared
 * instances cover kinds 0 to 4.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.bp;
import com.belrorix.adkit.internal.tn;

/**
 * Supplier whose result is picked by {@code kind}.
 */
public final class FiveCaseSupplier implements bp {

    public static final FiveCaseSupplier variantZero = new FiveCaseSupplier(0);

    public static final FiveCaseSupplier variantOne = new FiveCaseSupplier(1);

    public static final FiveCaseSupplier variantTwo = new FiveCaseSupplier(2);

    public static final FiveCaseSupplier variantThree = new FiveCaseSupplier(3);

    public static final FiveCaseSupplier variantFour = new FiveCaseSupplier(4);

    public final int kind;

    public FiveCaseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 4 and any value outside 0 to 3 fall to tn.k(), so a new instance built with kind 9
        // acts like variantFour.
        switch (kind) {
            case 0: return tn.o();
            case 1: return tn.m();
            case 2: return tn.i();
            case 3: return tn.e();
            default: return tn.k();
        }
    }
}
