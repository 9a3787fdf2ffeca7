// Stand-in for Play Core's asset-pack manager type (not served): the value its providers return.
package com.google.android.play.core.assetpacks;

public class n2_2 {
}
