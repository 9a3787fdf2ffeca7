/*
 * Supplier whose get() returns a value from one static factory chosen by kind; the seven shared
 * instances cover kinds 0 to 6.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.bp;
import com.belrorix.adkit.internal.tn;
import com.belrorix.adkit.internal.x3_2;

/**
 * Supplier whose result is picked by {@code kind}.
 */
public final class SevenCaseSupplier implements bp {

    public static final SevenCaseSupplier variantZero = new SevenCaseSupplier(0);

    public static final SevenCaseSupplier variantOne = new SevenCaseSupplier(1);

    public static final SevenCaseSupplier variantTwo = new SevenCaseSupplier(2);

    public static final SevenCaseSupplier variantThree = new SevenCaseSupplier(3);

    public static final SevenCaseSupplier variantFour = new SevenCaseSupplier(4);

    public static final SevenCaseSupplier variantFive = new SevenCaseSupplier(5);

    public static final SevenCaseSupplier variantSix = new SevenCaseSupplier(6);

    public final int kind;

    public SevenCaseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 0 to 5 call tn factories. Kind 6 and any other value call x3_2.b() instead, so,
        // for example, a new instance with kind 8 matches variantSix.
        switch (kind) {
            case 0: return tn.n();
            case 1: return tn.l();
            case 2: return tn.b();
            case 3: return tn.p();
            case 4: return tn.q();
            case 5: return tn.d();
            default: return x3_2.b();
        }
    }
}
