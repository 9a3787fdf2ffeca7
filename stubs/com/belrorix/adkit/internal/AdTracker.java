// Stand-in for the ad kit's track sender (not served): keeps each track it fires and reports success.
package com.belrorix.adkit.internal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdTracker {
    public final List<AdTrackRequest> fired = new CopyOnWriteArrayList<>();

    public SingleSource<Boolean> track(AdTrackRequest request) {
        fired.add(request);
        return Single.just(true);
    }
}
