/*
 * Keeps remote config data in sync on a repeating timer. startSync first loads the circumstance
 * engine, then calls startPeriodicSync, which reads the sync interval in minutes from the engine
 * and builds a timed stream of ticks. Each tick is handed to TaskCallbackDispatcher, which reaches
 * syncOnTick through startPeriodicSyncLambda to send a sync request with the device id. Errors are
 * logged, and the subscription handle goes to the disposable manager.
 */
package com.belrorix.adkit.config;

import com.belrorix.adkit.internal.AdKitLogger;
import com.belrorix.adkit.internal.SyncRequest;
import com.belrorix.adkit.internal.SchedulersProvider;
import com.belrorix.adkit.internal.DeviceIdProvider;
import com.belrorix.adkit.internal.CircumstanceEngine;
import com.belrorix.adkit.internal.DisposableManager;
import com.belrorix.adkit.internal.Subscriptions;
import com.belrorix.adkit.internal.CircumstanceEngineSyncer;
import com.belrorix.adkit.internal.DisposableHandle;
import com.belrorix.adkit.internal.EventStream;
import com.belrorix.adkit.internal.CompletionTask;
import com.belrorix.adkit.internal.CompletionObserver;
import com.belrorix.adkit.internal.CompletionSource;

import app.widget.config.TaskCallbackDispatcher;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AdKitCofDataSyncer {

    /**
     * Supplies both the sync interval setting and the initial load that startSync waits on.
     */
    private final CircumstanceEngine circumstanceEngine;
    private final CircumstanceEngineSyncer circumstanceEngineSyncer;
    private final DeviceIdProvider deviceIdProvider;
    /**
     * Holds the subscription created in startPeriodicSync so it can be disposed later.
     */
    private final DisposableManager disposableManager;
    private final SchedulersProvider scheduler;
    private final AdKitLogger logger;

    public AdKitCofDataSyncer(CircumstanceEngine circumstanceEngine, CircumstanceEngineSyncer circumstanceEngineSyncer, DeviceIdProvider deviceIdProvider,
            DisposableManager disposableManager, SchedulersProvider scheduler, AdKitLogger logger) {
        this.circumstanceEngine = circumstanceEngine;
        this.circumstanceEngineSyncer = circumstanceEngineSyncer;
        this.deviceIdProvider = deviceIdProvider;
        this.disposableManager = disposableManager;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    // Called by TaskCallbackDispatcher for every interval tick.
    public static CompletionSource startPeriodicSyncLambda(AdKitCofDataSyncer syncer, Long tick) {
        // The tick value is passed along but never read by syncOnTick.
        return syncOnTick(syncer, tick);
    }

    public final void startPeriodicSync() {
        // Logs errors raised while syncing.
        final class SyncErrorLogger extends Lambda implements Function1 {
            public SyncErrorLogger() {
                super(1);
            }

            /**
             * Function1 entry point: casts the argument to Throwable and returns Unit to satisfy
             * the Kotlin signature.
             */
            @Override
            public Object invoke(Object error) {
                invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                AdKitCofDataSyncer.this.logger.ads("AdKitCofDataSyncer", "cof sync error", error);
            }
        }
        // The interval comes from COF_SYNC_INTERVAL_MINUTES, read once here, so a later change to
        // that setting does not alter this stream.
        DisposableHandle disposable = Subscriptions.subscribe(
                getFlowable(CircumstanceEngine.DefaultImpls.getLong$default(this.circumstanceEngine, AdKitCofConfiguration.COF_SYNC_INTERVAL_MINUTES, null, 2,
                        null)).flatMapTask(new TaskCallbackDispatcher(this, 20)),
                new SyncErrorLogger(), null, 2, null);
        // Without registering the handle, nothing here keeps a reference to the running timer.
        this.disposableManager.addDisposable(disposable);
    }

    private static final CompletionSource syncOnTick(AdKitCofDataSyncer syncer, Long tick) {
        // The device id is fetched fresh on every tick rather than cached.
        return syncer.circumstanceEngineSyncer.sync(SyncRequest.of(syncer.deviceIdProvider.getDeviceId()));
    }

    private final EventStream<Long> getFlowable(long intervalMinutes) {
        // Initial delay 0 and period intervalMinutes, run on the computation scheduler; ticks are
        // passed through dropOnBackpressure.
        return EventStream.interval(0, intervalMinutes, TimeUnit.MINUTES, this.scheduler.computation("AdKitCofDataSyncer")).dropOnBackpressure();
    }

    private static final void startPeriodicSyncThenComplete(AdKitCofDataSyncer syncer,
            CompletionObserver observer) {
        // The subscription is created and registered before the observer completes.
        syncer.startPeriodicSync();
        observer.onComplete();
    }

    public final CompletionTask startSync() {
        // Periodic syncing is started from the andThen step, after the load.
        return this.circumstanceEngine.load(0)
                .andThen(observer -> startPeriodicSyncThenComplete(this, observer));
    }
}
