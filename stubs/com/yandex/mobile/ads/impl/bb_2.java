// Stand-in for a Yandex Mobile Ads string callback interface (not served).
package com.yandex.mobile.ads.impl;

public interface bb_2 {
    void a(String value);
}
