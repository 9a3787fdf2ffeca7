package ads.dispatch;

import androidx.media3.exoplayer.source.MediaSource;
import com.belrorix.adkit.internal.pg;

/**
 * Runnable that passes its captured target, owner and listener to one of two
 * static callbacks chosen by {@code kind}.
 */
public final class ListenerRunnableDispatch implements Runnable {

    public final int kind;
    public final pg.a_2 target;
    public final pg owner;
    public final MediaSource.MediaPeriodId listener;

    public ListenerRunnableDispatch(pg.a_2 target, pg owner, MediaSource.MediaPeriodId listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Owner and listener are passed as captured; kind 0 calls pg.a_2.c, any other kind
        // pg.a_2.e, with the same three arguments.
        switch (kind) {
            case 0: pg.a_2.c(target, owner, listener); break;
            default: pg.a_2.e(target, owner, listener); break;
        }
    }
}
