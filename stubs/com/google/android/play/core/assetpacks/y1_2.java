// Stand-in for a five-slot value class under Play Core's asset-pack package (not
// served); its users read d to h as their own types.
package com.google.android.play.core.assetpacks;

public class y1_2 {
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public y1_2(Object d, Object e, Object f, Object g, Object h) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
