package ads.dispatch;

import com.belrorix.adkit.internal.B8;
import com.belrorix.adkit.internal.Mc;

import java.util.concurrent.Callable;

/**
 * Callable that passes its captured target to one of two static callbacks
 * chosen by {@code kind}. Same structure as {@link RunnableDispatch}.
 */
public final class CallableDispatch implements Callable {

    public final int kind;
    public final Object target;

    public CallableDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        // Returns the callback's result unchanged; kind 0 needs a B8 target, any other kind an Mc.
        switch (kind) {
            case 0: return B8.b((B8) target);
            default: return Mc.c((Mc) target);
        }
    }
}
