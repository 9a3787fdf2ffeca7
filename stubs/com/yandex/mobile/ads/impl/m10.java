// Stand-in for a Yandex Mobile Ads event callback interface (not served).
package com.yandex.mobile.ads.impl;

public final class m10 {
    public interface a_2 {
        void a(Object event);
    }
}
