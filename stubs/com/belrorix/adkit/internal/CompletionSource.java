// Stand-in for the ad kit's completion source (not served): something that completes an observer.
package com.belrorix.adkit.internal;

public interface CompletionSource {
    void subscribe(CompletionObserver observer);
}
