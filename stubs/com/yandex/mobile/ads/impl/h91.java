// Stand-in for a Yandex Mobile Ads internal type (not served); only passed along, no member is used.
package com.yandex.mobile.ads.impl;

public class h91 {
}
