// Stand-in for the ad kit's countdown bar (not served): passes the value on.
package com.belrorix.adkit.ui;

public final class CircularDeterminateProgressCountdownBar {
    public static Object b(Object value) {
        return value;
    }
}
