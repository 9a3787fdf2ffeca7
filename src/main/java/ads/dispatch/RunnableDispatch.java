/*
 * r_2 action that captures one target and a kind; run() casts the target to the class matching
 * that kind and calls its static method.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.W0;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.r_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;
import com.belrorix.adkit.repository.AdKitRepositoryImpl;

/**
 * Action that passes its captured target to one of several static callbacks
 * chosen by {@code kind}.
 */
public final class RunnableDispatch implements r_2 {

    public final int kind;
    public final Object target;

    public RunnableDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target's class must fit the kind: a W0 with kind 1, for example, throws
        // ClassCastException only when run() executes, not at construction.
        switch (kind) {
            case 0: W0.a((W0) target); break;
            case 1: c0_2.c((c0_2) target); break;
            case 2: BannerPresenterImpl.z((BannerPresenterImpl) target); break;
            default: AdKitRepositoryImpl.a((AdKitRepositoryImpl) target); break;
        }
    }
}
