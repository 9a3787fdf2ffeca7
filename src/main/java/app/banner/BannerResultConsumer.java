/*
 * Consumer that forwards either a Throwable or an AdResult to the presenter, with the type code
 * set at construction choosing which cast and handler apply.
 */
package app.banner;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import app.model.AdResult;

public final class BannerResultConsumer implements Consumer {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerResultConsumer(BannerPresenterImpl presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        // Code 0 casts to Throwable and calls l. All other codes cast to AdResult and call d, so
        // pairing a code with the wrong stream throws ClassCastException.
        switch (this.type) {
            case 0:
                BannerPresenterImpl.l(this.presenter, (Throwable) t);
                return;
            default:
                BannerPresenterImpl.d(this.presenter, (AdResult) t);
                return;
        }
    }
}
