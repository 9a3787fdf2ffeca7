// Stand-in for an ad kit download step (not served): keeps the last result or error.
package com.belrorix.adkit.internal;

import kotlin.jvm.internal.Ref;

public final class B2 {
    public Object last;

    public static void a(Ref.LongRef startMillis, B2 step, X9 result) {
        step.last = result;
    }

    public static void a(Ref.IntRef attempts, B2 step, ln request, Ref.LongRef startMillis, Throwable error) {
        attempts.element++;
        step.last = error;
    }
}
