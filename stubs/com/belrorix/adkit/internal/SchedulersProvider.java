// Stand-in for the ad kit's scheduler provider (not served): rxjava's computation and io schedulers.
package com.belrorix.adkit.internal;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulersProvider {
    public Scheduler computation(String tag) {
        return Schedulers.computation();
    }

    public Scheduler network(String tag) {
        return Schedulers.io();
    }
}
