// Stand-in for the ad kit's player timeline (not served): one window per manifest.
package com.belrorix.adkit.internal;

import java.util.List;

public final class Cp {
    private final List<Object> manifests;

    public Cp(List<Object> manifests) {
        this.manifests = manifests;
    }

    public int b() {
        return manifests.size();
    }

    public c_2 a(int index, c_2 window) {
        window.c = manifests.get(index);
        return window;
    }

    public static final class c_2 {
        public Object c;
    }
}
