// Stand-in for the ad kit's HTTP status exception (not served): carries the status code.
package com.belrorix.adkit.internal;

public class ld extends RuntimeException {
    private final int statusCode;

    public ld(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int a() {
        return statusCode;
    }
}
