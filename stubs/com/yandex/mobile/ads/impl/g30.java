// Stand-in for the Yandex Mobile Ads extractor factory interface (not served).
package com.yandex.mobile.ads.impl;

public interface g30 {
    d30[] a();
}
