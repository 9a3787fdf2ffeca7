package ads.dispatch;

import com.belrorix.adkit.internal.Mc;
import com.belrorix.adkit.internal.rc_2;

/**
 * Function of a {@code Long} that passes its captured target and the argument
 * to one of two static callbacks chosen by {@code kind}.
 */
public final class LongFunctionDispatch implements rc_2 {

    public final int kind;
    public final Mc target;

    public LongFunctionDispatch(Mc target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a_6(Object value) {
        // The argument is cast to Long, so any other type throws ClassCastException; kind 0 calls
        // b, others a.
        switch (kind) {
            case 0: return Mc.b(target, (Long) value);
            default: return Mc.a(target, (Long) value);
        }
    }
}
