// Stand-in for the ad kit's completion observer (not served): told when a task completes or fails.
package com.belrorix.adkit.internal;

import io.reactivex.CompletableEmitter;

public final class CompletionObserver {
    private final CompletableEmitter emitter;

    public CompletionObserver(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    public void onComplete() {
        emitter.onComplete();
    }

    public void onError(Throwable error) {
        emitter.onError(error);
    }
}
