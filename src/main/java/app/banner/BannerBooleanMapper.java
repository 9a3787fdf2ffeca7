/*
 * Adapts a presenter to the rc_2 mapping interface. a_6 takes a Boolean and returns the result of
 * one of two static presenter functions, and the type code given at construction picks which one.
 */
package app.banner;

import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

public final class BannerBooleanMapper implements rc_2 {
    public final int type;
    public final BannerPresenterImpl presenter;

    public BannerBooleanMapper(BannerPresenterImpl presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public final Object a_6(Object value) {
        // Type 0 selects e. Every other code, including negative ones, falls through to a.
        switch (this.type) {
            case 0:
                return BannerPresenterImpl.e(this.presenter, (Boolean) value);
            default:
                return BannerPresenterImpl.a(this.presenter, (Boolean) value);
        }
    }
}
