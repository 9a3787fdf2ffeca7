// Stand-in for the ad kit's debug switch (not served): verbose logging off unless turned on.
package com.belrorix.adkit.internal;

public final class N4 {
    public static final N4 g = new N4();
    public volatile boolean enabled;

    public boolean a() {
        return enabled;
    }
}
