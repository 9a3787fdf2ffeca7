package ads.dispatch;

import com.belrorix.adkit.internal.M3;
import com.belrorix.adkit.internal.ur;
import com.yandex.mobile.ads.exo.video.d_2;

/**
 * Runnable that passes its captured target, a string and two longs to one of
 * several static callbacks chosen by {@code kind}.
 */
public final class RunnableDispatchStr implements Runnable {

    public final int kind;
    public final Object target;
    public final String key;
    public final long start;
    public final long end;

    public RunnableDispatchStr(Object target, String key, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        // key, start and end pass through unchanged. Kind 0 targets M3.a_2, kind 1 ur.a_2 and any
        // other kind d_2.a_2; a mismatched target throws ClassCastException.
        switch (kind) {
            case 0: M3.a_2.e((M3.a_2) target, key, start, end); break;
            case 1: ur.a_2.d((ur.a_2) target, key, start, end); break;
            default: d_2.a_2.b((d_2.a_2) target, key, start, end); break;
        }
    }
}
