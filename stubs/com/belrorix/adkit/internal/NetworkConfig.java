// Stand-in for the ad kit's network config (not served): the retry policy of its calls.
package com.belrorix.adkit.internal;

public final class NetworkConfig {
    public final RetryPolicy retryPolicy;

    public NetworkConfig(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
