package app.banner;

import com.belrorix.adkit.internal.d8_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

public final class BannerErrorConsumer implements d8_2 {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerErrorConsumer(BannerPresenterImpl bannerPresenterImpl, int type) {
        this.type = type;
        this.presenter = bannerPresenterImpl;
    }

    @Override // com.belrorix.adkit.internal.d8_2
    public final void accept(Object t) {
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
