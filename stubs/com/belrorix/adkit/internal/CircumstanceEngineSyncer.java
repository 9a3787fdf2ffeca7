// Stand-in for the ad kit's config syncer (not served): keeps each sync request and completes it.
package com.belrorix.adkit.internal;

import io.reactivex.Completable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CircumstanceEngineSyncer {
    public final List<SyncRequest> syncs = new CopyOnWriteArrayList<>();

    public CompletionSource sync(SyncRequest request) {
        return new CompletionTask(Completable.fromAction(() -> syncs.add(request)));
    }
}
