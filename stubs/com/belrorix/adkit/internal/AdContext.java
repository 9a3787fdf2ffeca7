// Stand-in for the ad kit's per-ad context (not served): keeps the view entries recorded while the ad plays.
package com.belrorix.adkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdContext {
    public final List<TrackEntry> trackEntries = new CopyOnWriteArrayList<>();
}
