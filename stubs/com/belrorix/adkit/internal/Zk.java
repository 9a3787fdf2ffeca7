// Stand-in for the ad kit's raw HTTP result (not served): status, message and body.
package com.belrorix.adkit.internal;

public final class Zk<T> {
    public final int code;
    public final String message;
    public final T body;

    public Zk(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
