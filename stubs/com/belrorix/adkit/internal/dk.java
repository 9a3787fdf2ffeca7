// Stand-in for one of the ad kit's media extractors (not served); its factory returns a new one.
package com.belrorix.adkit.internal;

public final class dk implements mb_2 {
    public static mb_2[] a() {
        return new mb_2[] {new dk()};
    }
}
