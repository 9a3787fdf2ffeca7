// Stand-in for the ad kit's playback exception (not served).
package com.belrorix.adkit.internal;

public class cb_2 extends Exception {
    public cb_2(Throwable cause) {
        super(cause);
    }
}
