package ads.dispatch;

import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.db_2;
import com.belrorix.adkit.internal.wj;

/**
 * Listener event that passes its captured target and the listener to one of
 * two static callbacks chosen by {@code kind}.
 */
public final class ListenerDispatch implements d4_2.b_2 {

    public final int kind;
    public final db_2.b_2 target;

    public ListenerDispatch(db_2.b_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called once per listener; the same target is paired with each. Kind 0 uses d, any other kind
     * f.
     */
    @Override
    public void a(wj.b_2 listener) {
        switch (kind) {
            case 0: db_2.b_2.d(target, listener); break;
            default: db_2.b_2.f(target, listener); break;
        }
    }
}
