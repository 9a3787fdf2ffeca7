// Stand-in for the ad kit's extractor factory interface (not served).
package com.belrorix.adkit.internal;

public interface qb_2 {
    mb_2[] a_7();
}
