// Stand-in for the ad kit's media clock (not served): positions measured from a start offset.
package com.belrorix.adkit.internal;

public final class Vb {
    public final long startMillis;

    public Vb(long startMillis) {
        this.startMillis = startMillis;
    }

    public long a(long positionMillis) {
        return positionMillis - startMillis;
    }
}
