// Stand-in for the ad kit's event stream (not served), run by rxjava's Flowable.
package com.belrorix.adkit.internal;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;

public final class EventStream<T> {
    private final Flowable<T> flowable;

    private EventStream(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static EventStream<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return new EventStream<>(Flowable.interval(initialDelay, period, unit, scheduler));
    }

    public EventStream<T> dropOnBackpressure() {
        return new EventStream<>(flowable.onBackpressureDrop());
    }

    // Runs the task the mapper returns for each item; completes when the stream does.
    public CompletionTask flatMapTask(rc_2 mapper) {
        return new CompletionTask(flowable.flatMapCompletable(item -> CompletionTask.toCompletable((CompletionSource) mapper.a_6(item))));
    }
}
