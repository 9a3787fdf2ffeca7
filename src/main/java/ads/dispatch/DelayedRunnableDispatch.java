package ads.dispatch;

import com.belrorix.adkit.internal.J3;
import com.belrorix.adkit.internal.M3;
import com.yandex.mobile.ads.impl.p9_2;

/**
 * Runnable that passes its captured target and an int to one of several
 * static callbacks chosen by {@code kind}.
 */
public final class DelayedRunnableDispatch implements Runnable {

    public final int kind;
    public final Object target;
    public final int value;

    public DelayedRunnableDispatch(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // The int goes to the callback unchanged; kind 2 or any unlisted kind uses p9_2.a_2, so
        // target must be that type.
        switch (kind) {
            case 0: J3.a_2.a((J3.a_2) target, value); break;
            case 1: M3.a_2.d((M3.a_2) target, value); break;
            default: p9_2.a_2.c((p9_2.a_2) target, value); break;
        }
    }
}
