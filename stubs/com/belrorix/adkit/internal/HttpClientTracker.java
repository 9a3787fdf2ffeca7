// Stand-in for the ad kit's HttpClientTracker (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class HttpClientTracker {
}
