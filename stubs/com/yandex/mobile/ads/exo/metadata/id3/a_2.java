// Stand-in for the Yandex Mobile Ads ID3 decoder's frame filter (not served).
package com.yandex.mobile.ads.exo.metadata.id3;

public final class a_2 {
    public interface a_3 {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }

    // Frame filter: accepts no frame.
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
