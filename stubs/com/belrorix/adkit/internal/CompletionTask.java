// Stand-in for the ad kit's completable task (not served), run by rxjava's Completable.
package com.belrorix.adkit.internal;

import io.reactivex.Completable;

public final class CompletionTask implements CompletionSource {
    public final Completable completable;

    public CompletionTask(Completable completable) {
        this.completable = completable;
    }

    public CompletionTask andThen(CompletionSource next) {
        return new CompletionTask(completable.andThen(toCompletable(next)));
    }

    @Override
    public void subscribe(CompletionObserver observer) {
        completable.subscribe(observer::onComplete, observer::onError);
    }

    static Completable toCompletable(CompletionSource source) {
        if (source instanceof CompletionTask) {
            return ((CompletionTask) source).completable;
        }
        return Completable.create(emitter -> source.subscribe(new CompletionObserver(emitter)));
    }
}
