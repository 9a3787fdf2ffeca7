package ads.dispatch;

import androidx.media3.exoplayer.source.MediaSource;
import com.belrorix.adkit.internal.pg;

/**
 * Runnable that passes its captured target, listener and media period id to one of two
 * static callbacks chosen by {@code kind}.
 */
public final class ListenerRunnableDispatch implements Runnable {

    public final int kind;
    public final pg.a_2 target;
    public final pg listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;

    public ListenerRunnableDispatch(pg.a_2 target, pg listener, MediaSource.MediaPeriodId mediaPeriodId, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
    }

    @Override
    public void run() {
        // Listener and media period id are passed as captured; kind 0 calls pg.a_2.c, any other kind
        // pg.a_2.e, with the same three arguments.
        switch (kind) {
            case 0: pg.a_2.c(target, listener, mediaPeriodId); break;
            default: pg.a_2.e(target, listener, mediaPeriodId); break;
        }
    }
}
