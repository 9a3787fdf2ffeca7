package ads.dispatch;

import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.L;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes its captured target and the accepted value to one of
 * several static callbacks chosen by {@code kind}.
 */
public final class ErrorConsumerDispatch implements Consumer {

    public final int kind;
    public final Function1 target;

    public ErrorConsumerDispatch(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object error) {
        // Kind 1 and the default pass the value uncast, so only kind 0 throws ClassCastException
        // for a non-Throwable.
        switch (kind) {
            case 0: G0.a(target, (Throwable) error); break;
            case 1: L.b(target, error); break;
            default: L.a(target, error); break;
        }
    }
}
