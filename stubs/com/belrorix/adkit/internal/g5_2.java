// Stand-in for the ad kit's version naming (not served): the version's text.
package com.belrorix.adkit.internal;

public final class g5_2 {
    public static String a(R8 version) {
        return String.valueOf(version);
    }
}
