// Stand-in for the ad kit's add-to-container helper (rxkotlin's addTo; not served): adds the subscription to the container.
package com.belrorix.adkit.internal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class aa {
    public static Disposable a(Disposable disposable, CompositeDisposable container) {
        container.add(disposable);
        return disposable;
    }
}
