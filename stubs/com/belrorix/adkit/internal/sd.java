// Stand-in for the ad kit's frame filter type (not served).
package com.belrorix.adkit.internal;

public final class sd {
    public interface a_2 {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }

    // Frame filter: accepts no frame.
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
