package ads.dispatch;

import com.belrorix.adkit.internal.M3;
import com.belrorix.adkit.internal.b9_2;

/**
 * Runnable that passes its captured target and argument to one of two static
 * callbacks chosen by {@code kind}.
 */
public final class PairRunnableDispatch implements Runnable {

    public final int kind;
    public final M3.a_2 target;
    public final b9_2 argument;

    public PairRunnableDispatch(M3.a_2 target, b9_2 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Target and argument are passed as captured; kind 0 calls c, any other kind calls f.
        switch (kind) {
            case 0: M3.a_2.c(target, argument); break;
            default: M3.a_2.f(target, argument); break;
        }
    }
}
