/*
 * Routes values from RxJava streams into the presenter. The type code decides both the class the
 * value is cast to and the static handler that receives it, so each instance fits only a stream
 * emitting that class.
 */
package app.banner;

import com.belrorix.adkit.external.InternalEventWithSlotId;
import io.reactivex.functions.Consumer;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import app.model.AdResult;

public final class BannerEventConsumer implements Consumer {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerEventConsumer(BannerPresenterImpl presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        // Code 0 expects an InternalEventWithSlotId, code 1 an AdResult, and anything else a
        // Throwable. A value of another class fails with ClassCastException inside accept.
        switch (this.type) {
            case 0:
                BannerPresenterImpl.t(this.presenter, (InternalEventWithSlotId) t);
                return;
            case 1:
                BannerPresenterImpl.n(this.presenter, (AdResult) t);
                return;
            default:
                BannerPresenterImpl.q(this.presenter, (Throwable) t);
                return;
        }
    }
}
