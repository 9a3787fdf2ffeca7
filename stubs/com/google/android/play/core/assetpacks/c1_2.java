// Stand-in for Play Core's asset-pack task interface (not served): a deferred value.
package com.google.android.play.core.assetpacks;

public interface c1_2 {
    Object zza();
}
