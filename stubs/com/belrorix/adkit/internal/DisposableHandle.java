// Stand-in for the ad kit's subscription handle (not served).
package com.belrorix.adkit.internal;

import io.reactivex.disposables.Disposable;

public final class DisposableHandle {
    private final Disposable disposable;

    public DisposableHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        disposable.dispose();
    }
}
