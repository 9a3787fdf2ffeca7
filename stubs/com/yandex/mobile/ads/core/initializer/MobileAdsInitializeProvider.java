// Stand-in for the Yandex Mobile Ads init provider (not served): counts completed initializations.
package com.yandex.mobile.ads.core.initializer;

public final class MobileAdsInitializeProvider {
    public static volatile int initializations;

    public static synchronized void b() {
        initializations++;
    }
}
