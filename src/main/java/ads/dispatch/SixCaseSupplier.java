/*
 * Supplier whose get() returns the result of one static tn factory picked by kind; the six shared
 * instances cover kinds 0 to 5.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.bp;
import com.belrorix.adkit.internal.tn;

/**
 * Supplier whose result is picked by {@code kind}.
 */
public final class SixCaseSupplier implements bp {

    public static final SixCaseSupplier variantZero = new SixCaseSupplier(0);

    public static final SixCaseSupplier variantOne = new SixCaseSupplier(1);

    public static final SixCaseSupplier variantTwo = new SixCaseSupplier(2);

    public static final SixCaseSupplier variantThree = new SixCaseSupplier(3);

    public static final SixCaseSupplier variantFour = new SixCaseSupplier(4);

    public static final SixCaseSupplier variantFive = new SixCaseSupplier(5);

    public final int kind;

    public SixCaseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 5 and any value outside 0 to 4 reach tn.c(), so a new instance built with kind -1
        // behaves like variantFive.
        switch (kind) {
            case 0: return tn.j();
            case 1: return tn.g();
            case 2: return tn.a();
            case 3: return tn.f();
            case 4: return tn.h();
            default: return tn.c();
        }
    }
}
