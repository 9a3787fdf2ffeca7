/*
 * Receives Throwables as an RxJava Consumer and hands each one, with the bound presenter, to one
 * of two static presenter handlers. The type code fixed at construction picks the handler.
 */
package app.banner;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

public final class BannerErrorConsumer implements Consumer {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerErrorConsumer(BannerPresenterImpl presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        // Code 0 goes to f. Any other code goes to h, so an unexpected code is never rejected.
        switch (this.type) {
            case 0:
                BannerPresenterImpl.f(this.presenter, (Throwable) t);
                return;
            default:
                BannerPresenterImpl.h(this.presenter, (Throwable) t);
                return;
        }
    }
}
