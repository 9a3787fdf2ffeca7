// Stand-in for the ad kit's player state update (not served): tells listeners of a timeline change or a seek.
package com.belrorix.adkit.internal;

public final class db_2 {
    public static void b(wj.b_2 listener) {
        listener.onSeekProcessed();
    }

    public static final class b_2 {
        public final Cp timeline;
        public final int reason;

        public b_2(Cp timeline, int reason) {
            this.timeline = timeline;
            this.reason = reason;
        }

        public static void a(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void b(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void c(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void d(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void e(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void f(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }
        public static void g(b_2 update, wj.b_2 listener) { notifyTimeline(update, listener); }

        private static void notifyTimeline(b_2 update, wj.b_2 listener) {
            listener.onTimelineChanged(update.timeline, null, update.reason);
        }
    }
}
