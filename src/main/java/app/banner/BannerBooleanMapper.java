package app.banner;

import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

public final class BannerBooleanMapper implements rc_2 {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerBooleanMapper(BannerPresenterImpl bannerPresenterImpl, int type) {
        this.type = type;
        this.presenter = bannerPresenterImpl;
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public final Object a_6(Object t) {
        switch (this.type) {
            case 0:
                return BannerPresenterImpl.e(this.presenter, (Boolean) t);
            default:
                return BannerPresenterImpl.a(this.presenter, (Boolean) t);
        }
    }
}
