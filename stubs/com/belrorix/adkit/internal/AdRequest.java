// Stand-in for the ad kit's HTTP request model (not served): type, url and what the call needs.
package com.belrorix.adkit.internal;

import java.util.Map;

public final class AdRequest {
    private final RequestType requestType;
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] body;
    private final int timeoutSeconds;
    private final String contentType;

    public AdRequest(RequestType requestType, String url, String method, Map<String, String> headers, byte[] body, int timeoutSeconds, String contentType) {
        this.requestType = requestType;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeoutSeconds = timeoutSeconds;
        this.contentType = contentType;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    // Kotlin copy$default: each set bit of mask keeps the request's own value for that field.
    public static AdRequest copy(AdRequest original, RequestType requestType, String url, String method, Map<String, String> headers, byte[] body, int timeoutSeconds, String contentType, int mask, Object marker) {
        return new AdRequest((mask & 1) != 0 ? original.requestType : requestType, (mask & 2) != 0 ? original.url : url,
                (mask & 4) != 0 ? original.method : method, (mask & 8) != 0 ? original.headers : headers, (mask & 16) != 0 ? original.body : body,
                (mask & 32) != 0 ? original.timeoutSeconds : timeoutSeconds, (mask & 64) != 0 ? original.contentType : contentType);
    }
}
