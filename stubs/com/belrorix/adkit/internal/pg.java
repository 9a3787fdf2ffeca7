// Stand-in for the ad kit's media source event listener and dispatcher (not served): the dispatcher keeps its events.
package com.belrorix.adkit.internal;

import androidx.media3.exoplayer.source.MediaSource;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class pg {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void c(a_2 dispatcher, pg listener, MediaSource.MediaPeriodId periodId) {
            dispatcher.events.add(Arrays.asList(listener, periodId));
        }

        public static void d(a_2 dispatcher, pg listener, b_2 loadInfo, c_2 mediaLoad) {
            dispatcher.events.add(Arrays.asList(listener, loadInfo, mediaLoad));
        }

        public static void e(a_2 dispatcher, pg listener, MediaSource.MediaPeriodId periodId) {
            dispatcher.events.add(Arrays.asList(listener, periodId));
        }

        public static void g(a_2 dispatcher, pg listener, b_2 loadInfo, c_2 mediaLoad, IOException error, boolean canceled) {
            dispatcher.events.add(Arrays.asList(listener, loadInfo, mediaLoad, error, canceled));
        }
    }

    public static final class b_2 {
    }

    public static final class c_2 {
    }
}
