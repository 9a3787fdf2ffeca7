// Stand-in for a Yandex Mobile Ads result callback interface (not served).
package com.yandex.mobile.ads.impl;

public final class c90 {
    public interface a_2 {
        void a(a90 result);
    }
}
