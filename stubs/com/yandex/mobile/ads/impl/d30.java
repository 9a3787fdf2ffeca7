// Stand-in for the Yandex Mobile Ads media extractor type (not served).
package com.yandex.mobile.ads.impl;

public interface d30 {
}
