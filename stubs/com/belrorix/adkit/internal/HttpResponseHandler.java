// Stand-in for the ad kit's HttpResponseHandler (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class HttpResponseHandler {
}
