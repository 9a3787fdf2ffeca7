/*
 * Runnable holding a target and three untyped arguments that run() casts to the parameter types of
 * the callback kind selects. Kind 0 treats them as pg.a_2, pg, pg.b_2 and pg.c_2; any other kind
 * treats them as b_2, Context, sa0 and InitializationListener.
 */
package ads.dispatch;

import android.content.Context;

import com.belrorix.adkit.internal.pg;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.core.initializer.b_2;
import com.yandex.mobile.ads.impl.sa0;

/**
 * Runnable that passes its captured target and three objects to one of two
 * static callbacks chosen by {@code kind}.
 */
public final class RunnableDispatchInit implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * For kind 0 this holds a pg, not a Context.
     */
    public final Object context;
    public final Object config;
    public final Object listener;

    public RunnableDispatchInit(Object target, Object context, Object config, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Casts happen only here, so a wrong argument type fails when the runnable executes.
        switch (kind) {
            case 0: pg.a_2.d((pg.a_2) target, (pg) context, (pg.b_2) config, (pg.c_2) listener); break;
            default: b_2.a((b_2) target, (Context) context, (sa0) config, (InitializationListener) listener); break;
        }
    }
}
