/*
 * Listener event bound to one db_2.b_2 target; when called with a listener it passes both to
 * db_2.b_2.g for kind 0 and to db_2.b_2.b otherwise.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.db_2;
import com.belrorix.adkit.internal.wj;

/** See {@link ListenerDispatch}. */
public final class AlternateListenerDispatch implements d4_2.b_2 {

    public final int kind;
    public final db_2.b_2 target;

    public AlternateListenerDispatch(db_2.b_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(wj.b_2 listener) {
        // Negative or unlisted kinds also reach b.
        switch (kind) {
            case 0: db_2.b_2.g(target, listener); break;
            default: db_2.b_2.b(target, listener); break;
        }
    }
}
