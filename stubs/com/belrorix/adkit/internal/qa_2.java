// Stand-in for the ad kit's reference-counted DRM session (not served).
package com.belrorix.adkit.internal;

public final class qa_2<T extends bb_2> {
    public int references;

    public synchronized void g() {
        references++;
    }

    public synchronized void release() {
        references--;
    }
}
