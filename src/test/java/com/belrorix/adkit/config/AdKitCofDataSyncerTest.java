/*
 * Runs AdKitCofDataSyncer on a TestScheduler that is returned for every computation request, so
 * time moves only when the test advances it. With a one-minute interval, startSync loads the
 * engine once, syncs at once with the device id, then syncs every minute. Disposing the
 * DisposableManager stops further syncs.
 */
package com.belrorix.adkit.config;

import static org.junit.Assert.assertEquals;

import com.belrorix.adkit.internal.*;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class AdKitCofDataSyncerTest {

    @Test
    public void startSyncLoadsOnceThenSyncsAtOnceAndEveryIntervalUntilDisposed() {
        TestScheduler clock = new TestScheduler();
        CircumstanceEngine engine = new CircumstanceEngine();
        engine.values.put(AdKitCofConfiguration.COF_SYNC_INTERVAL_MINUTES, 1L);
        CircumstanceEngineSyncer syncer = new CircumstanceEngineSyncer();
        DeviceIdProvider ids = new DeviceIdProvider();
        DisposableManager disposables = new DisposableManager();
        new AdKitCofDataSyncer(engine, syncer, ids, disposables, new SchedulersProvider() {
            @Override
            public Scheduler computation(String tag) {
                return clock;
            }
        }, new AdKitLogger()).startSync().completable.subscribe();
        // triggerActions runs the work due at time zero, which is the first sync.
        clock.triggerActions();
        assertEquals(ids.getDeviceId(), syncer.syncs.get(0).deviceId);
        clock.advanceTimeBy(2, TimeUnit.MINUTES);
        // The first sync plus one per minute over two minutes: 1 + 2 = 3.
        assertEquals(3, syncer.syncs.size());

        disposables.dispose();
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        // Five more minutes after dispose add no syncs.
        assertEquals(3, syncer.syncs.size());
        // Only one engine load across all three syncs.
        assertEquals(1, engine.loads.get());
    }
}
