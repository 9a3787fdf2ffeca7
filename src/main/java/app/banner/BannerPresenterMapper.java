/*
 * Implements both a predicate interface (Ij) and a mapping interface (rc_2) over the presenter's
 * static functions, so one object can fill either role. Only the mapping side reads the type code.
 */
package app.banner;

import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.internal.Ij;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import app.model.AdResult;

public final class BannerPresenterMapper implements Ij, rc_2 {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerPresenterMapper(BannerPresenterImpl presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * The predicate ignores the type code: every instance tests its Boolean through y.
     */
    @Override // com.belrorix.adkit.internal.Ij
    public boolean a(Object value) {
        return BannerPresenterImpl.y(this.presenter, (Boolean) value);
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public Object a_6(Object value) {
        // Code 1 maps an AdResult through w. Every other code maps an AdKitAdEntity through c.
        switch (this.type) {
            case 1:
                return BannerPresenterImpl.w(this.presenter, (AdResult) value);
            default:
                return BannerPresenterImpl.c(this.presenter, (AdKitAdEntity) value);
        }
    }
}
