package com.google.android.material.tabs;

/** Not a material class: R8 placed this holder of an app interface in the tabs package. */
public final class c_2 {

    /** Marks a callback whose methods its implementers declare through their other interfaces. */
    public interface b_2 {
    }

    private c_2() {
    }
}
