package ads.dispatch;

import com.belrorix.adkit.internal.M3;
import com.yandex.mobile.ads.impl.p9_2;

/**
 * Runnable that passes its captured target, an int and two longs to one of
 * two static callbacks chosen by {@code kind}.
 */
public final class RunnableDispatchRange implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final long start;
    public final long end;

    /**
     * start and end are forwarded as given; no ordering between them is checked here.
     */
    public RunnableDispatchRange(Object target, int index, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        // Kind 0 needs an M3.a_2 target, any other kind a p9_2.a_2.
        switch (kind) {
            case 0: M3.a_2.b((M3.a_2) target, index, start, end); break;
            default: p9_2.a_2.e((p9_2.a_2) target, index, start, end); break;
        }
    }
}
