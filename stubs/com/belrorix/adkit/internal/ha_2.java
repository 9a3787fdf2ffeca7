// Stand-in for an ad kit response parsing step (not served): passes the parsed response on.
package com.belrorix.adkit.internal;

public final class ha_2 {
    public static Object a(ha_2 parser, String body, p8_2 parsed) {
        return parsed;
    }
}
