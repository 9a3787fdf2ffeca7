package app.banner;

import com.belrorix.adkit.internal.d8_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import app.model.Pair;

public final class BannerLogConsumer implements d8_2 {
    public static final BannerLogConsumer ERROR_LOGGER = new BannerLogConsumer(0);
    public static final BannerLogConsumer EVENT_LOGGER = new BannerLogConsumer(1);
    public final int type;

    public BannerLogConsumer(int type) {
        this.type = type;
    }

    @Override // com.belrorix.adkit.internal.d8_2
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
