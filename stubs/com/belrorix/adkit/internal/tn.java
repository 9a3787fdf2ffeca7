// Stand-in for the ad kit's component suppliers (not served): each call makes a new component of its kind.
package com.belrorix.adkit.internal;

public final class tn {
    public final char kind;

    private tn(char kind) {
        this.kind = kind;
    }

    public static Object a() { return new tn('a'); }
    public static Object b() { return new tn('b'); }
    public static Object c() { return new tn('c'); }
    public static Object d() { return new tn('d'); }
    public static Object e() { return new tn('e'); }
    public static Object f() { return new tn('f'); }
    public static Object g() { return new tn('g'); }
    public static Object h() { return new tn('h'); }
    public static Object i() { return new tn('i'); }
    public static Object j() { return new tn('j'); }
    public static Object k() { return new tn('k'); }
    public static Object l() { return new tn('l'); }
    public static Object m() { return new tn('m'); }
    public static Object n() { return new tn('n'); }
    public static Object o() { return new tn('o'); }
    public static Object p() { return new tn('p'); }
    public static Object q() { return new tn('q'); }
}
