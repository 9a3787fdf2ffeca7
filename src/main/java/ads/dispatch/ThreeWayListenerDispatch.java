/*
 * Listener event holding a db_2.b_2 target; given a listener, it calls db_2.b_2.e for kind 0, c
 * for kind 1 and a for any other kind.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.db_2;
import com.belrorix.adkit.internal.wj;

/** See {@link ListenerDispatch}. */
public final class ThreeWayListenerDispatch implements d4_2.b_2 {

    public final int kind;
    public final db_2.b_2 target;

    public ThreeWayListenerDispatch(db_2.b_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(wj.b_2 listener) {
        switch (kind) {
            case 0: db_2.b_2.e(target, listener); break;
            case 1: db_2.b_2.c(target, listener); break;
            default: db_2.b_2.a(target, listener); break;
        }
    }
}
