// Stand-in for Play Core's asset-pack download session (not served): session id a and the pack's
// state c (name a, status d).
package com.google.android.play.core.assetpacks;

public class a1_2 {
    public final int a;
    public final PackState c;

    public a1_2(int sessionId, String packName, int status) {
        this.a = sessionId;
        this.c = new PackState(packName, status);
    }

    public static class PackState {
        public final String a;
        public int d;

        public PackState(String name, int status) {
            this.a = name;
            this.d = status;
        }
    }
}
