// Stand-in for the ad kit's action type (not served).
package com.belrorix.adkit.internal;

public interface r_2 {
    void run();
}
