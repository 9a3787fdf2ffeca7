// Stand-in for the ad kit's retry policy (not served): how many times a failed call is retried.
package com.belrorix.adkit.internal;

public final class RetryPolicy {
    public final int maxRetries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
