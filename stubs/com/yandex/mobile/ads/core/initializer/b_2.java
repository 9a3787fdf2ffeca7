// Stand-in for the Yandex Mobile Ads initializer (not served): initialization completes at once.
package com.yandex.mobile.ads.core.initializer;

import android.content.Context;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.sa0;

public final class b_2 {
    public static void a(b_2 initializer, Context context, sa0 config, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
