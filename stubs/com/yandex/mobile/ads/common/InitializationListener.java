// Stand-in for the Yandex Mobile Ads initialization callback (not served).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
