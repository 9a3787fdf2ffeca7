// Stand-in for one of the ad kit's media extractors (not served) and its frame filter.
package com.belrorix.adkit.internal;

public final class Xg implements mb_2 {
    public static mb_2[] b() {
        return new mb_2[] {new Xg()};
    }

    // Frame filter: accepts no frame.
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
