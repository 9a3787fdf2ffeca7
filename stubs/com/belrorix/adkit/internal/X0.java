// Stand-in for an ad kit download step (not served): keeps the last result.
package com.belrorix.adkit.internal;

import kotlin.jvm.internal.Ref;

public final class X0 {
    public Object last;

    public static void a(Ref.LongRef startMillis, X0 step, X9 result) {
        step.last = result;
    }
}
