package ads.dispatch;

import com.belrorix.adkit.internal.ur;
import com.yandex.mobile.ads.exo.video.d_2;

/**
 * Runnable that passes its captured target, three ints and a float to one of
 * two static callbacks chosen by {@code kind}.
 */
public final class PlayerRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int first;
    public final int second;
    public final int third;
    public final float value;

    /**
     * The three ints and the float are passed in the same order they are given here.
     */
    public PlayerRunnable(Object target, int first, int second, int third, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
    }

    @Override
    public void run() {
        // Kind 0 calls ur.a_2; every other kind calls d_2.a_2, so target must match.
        switch (kind) {
            case 0: ur.a_2.b((ur.a_2) target, first, second, third, value); break;
            default: d_2.a_2.e((d_2.a_2) target, first, second, third, value); break;
        }
    }
}
