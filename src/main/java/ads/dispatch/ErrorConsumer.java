package ads.dispatch;

import com.belrorix.adkit.internal.L;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes its captured target and the accepted throwable to one
 * of several static callbacks chosen by {@code kind}.
 */
public final class ErrorConsumer implements Consumer {

    public final int kind;
    public final Function1 target;

    public ErrorConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object error) {
        // Every branch casts to Throwable, so a non-Throwable value throws ClassCastException
        // before any callback; unlisted kinds use L.b.
        switch (kind) {
            case 0: L.a(target, (Throwable) error); break;
            case 1: L.c(target, (Throwable) error); break;
            default: L.b(target, (Throwable) error); break;
        }
    }
}
