// Stand-in for the Yandex Mobile Ads MP4 extractor (not served); its factory returns a new one.
package com.yandex.mobile.ads.exo.extractor.mp4;

import com.yandex.mobile.ads.impl.d30;

public final class f implements d30 {
    public static d30[] f() {
        return new d30[] {new f()};
    }
}
