// Stand-in for the ad kit's HTTP response model (not served).
package com.belrorix.adkit.internal;

public final class AdResponse {
    private final int statusCode;
    private final String message;
    private final String body;

    public AdResponse(int statusCode, String message, String body) {
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
