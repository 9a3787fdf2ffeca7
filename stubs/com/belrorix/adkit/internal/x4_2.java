// Stand-in for the ad kit's playback clock types (not served).
package com.belrorix.adkit.internal;

public final class x4_2 {
    public interface d_2 {
        long a(long value);
    }

    public static final class f {
    }
}
