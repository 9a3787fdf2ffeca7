// Stand-in for an ad kit media step (not served): keeps the last error.
package com.belrorix.adkit.internal;

public final class gb_2 {
    public Throwable lastError;

    public static void a(j0_2 request, gb_2 step, Throwable error) {
        step.lastError = error;
    }
}
