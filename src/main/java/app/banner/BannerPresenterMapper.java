package app.banner;

import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.internal.Ij;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import app.model.AdResult;

public final class BannerPresenterMapper implements Ij, rc_2 {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerPresenterMapper(BannerPresenterImpl bannerPresenterImpl, int type) {
        this.type = type;
        this.presenter = bannerPresenterImpl;
    }

    @Override // com.belrorix.adkit.internal.Ij
    public boolean a(Object t) {
        return BannerPresenterImpl.y(this.presenter, (Boolean) t);
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public Object a_6(Object t) {
        switch (this.type) {
            case 1:
                return BannerPresenterImpl.w(this.presenter, (AdResult) t);
            default:
                return BannerPresenterImpl.c(this.presenter, (AdKitAdEntity) t);
        }
    }
}
