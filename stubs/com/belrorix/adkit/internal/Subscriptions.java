// Stand-in for the ad kit's subscribe helper (not served): subscribes a task with error/complete callbacks.
package com.belrorix.adkit.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Subscriptions {
    private Subscriptions() {
    }

    // Kotlin default-argument entry: bit 2 of mask means no completion callback was given.
    public static DisposableHandle subscribe(CompletionTask task, Function1 onError, Function0 onComplete, int mask, Object marker) {
        Function0 complete = (mask & 2) != 0 ? null : onComplete;
        return new DisposableHandle(task.completable.subscribe(() -> {
            if (complete != null) {
                complete.invoke();
            }
        }, onError::invoke));
    }
}
