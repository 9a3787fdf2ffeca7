package ads.dispatch;

import com.belrorix.adkit.internal.pg;
import com.yandex.mobile.ads.exo.source.g_2;

import java.io.IOException;

/**
 * Runnable that passes its captured target, three objects, an exception and a
 * flag to one of two static callbacks chosen by {@code kind}.
 */
public final class RunnableDispatchErr implements Runnable {

    public final int kind;
    public final Object target;
    public final Object source;
    public final Object listener;
    public final Object callback;
    public final IOException exception;
    public final boolean flag;

    /**
     * exception and flag are forwarded unchanged to either callback; the other objects are cast
     * only when run executes.
     */
    public RunnableDispatchErr(Object target, Object source, Object listener, Object callback, IOException exception, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.listener = listener;
        this.callback = callback;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Kind 0 expects pg types, any other kind g_2 types; mixing them throws ClassCastException
        // in run.
        switch (kind) {
            case 0: pg.a_2.g((pg.a_2) target, (pg) source, (pg.b_2) listener, (pg.c_2) callback, exception, flag); break;
            default: g_2.a_2.e((g_2.a_2) target, (g_2) source, (g_2.b_2) listener, (g_2.c_2) callback, exception, flag); break;
        }
    }
}
