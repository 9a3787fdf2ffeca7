package ads.dispatch;

import com.belrorix.adkit.internal.L;
import com.belrorix.adkit.internal.M;
import com.belrorix.adkit.internal.r_2;

/**
 * Action that passes its captured target to one of several static callbacks
 * chosen by {@code kind}.
 */
public final class TypedRunnableDispatch implements r_2 {

    public final int kind;
    public final M target;

    public TypedRunnableDispatch(M target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only the target is passed; kind 2 and any unlisted kind call L.b.
        switch (kind) {
            case 0: L.a(target); break;
            case 1: L.c(target); break;
            default: L.b(target); break;
        }
    }
}
