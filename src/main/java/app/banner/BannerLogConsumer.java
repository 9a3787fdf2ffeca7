/*
 * Stateless consumer that passes stream values to static presenter functions that take no
 * presenter instance. Two shared singletons cover its two behaviours.
 */
package app.banner;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import kotlin.Pair;

public final class BannerLogConsumer implements Consumer {
    /**
     * ERROR_LOGGER (code 0) casts to Throwable and calls u. EVENT_LOGGER (code 1) casts to a
     * kotlin Pair and calls i, and any other code behaves like 1.
     */
    public static final BannerLogConsumer ERROR_LOGGER = new BannerLogConsumer(0);
    public static final BannerLogConsumer EVENT_LOGGER = new BannerLogConsumer(1);
    public final int type;

    public BannerLogConsumer(int type) {
        this.type = type;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        switch (this.type) {
            case 0:
                BannerPresenterImpl.u((Throwable) t);
                return;
            default:
                BannerPresenterImpl.i((Pair) t);
                return;
        }
    }
}
