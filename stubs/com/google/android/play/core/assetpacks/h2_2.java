// Stand-in for Play Core's asset-pack service object (not served): the value a provider hands out.
package com.google.android.play.core.assetpacks;

public class h2_2 {
}
