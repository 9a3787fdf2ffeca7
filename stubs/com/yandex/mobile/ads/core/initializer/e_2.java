// Stand-in for a Yandex Mobile Ads init step (not served): hands the result to its callback.
package com.yandex.mobile.ads.core.initializer;

import com.yandex.mobile.ads.impl.a90;
import com.yandex.mobile.ads.impl.c90;

public final class e_2 {
    public static void a(e_2 step, b_2 callback, a90 result) {
        callback.a(result);
    }

    public interface b_2 extends c90.a_2 {
    }
}
