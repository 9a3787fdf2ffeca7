// Stand-in for a Yandex Mobile Ads response holder (not served): keeps the last response text.
package com.yandex.mobile.ads.base;

import com.yandex.mobile.ads.impl.h91;

public final class p_2 {
    public String lastResponse;

    public static void a(p_2 holder, h91 request, String response) {
        holder.lastResponse = response;
    }
}
