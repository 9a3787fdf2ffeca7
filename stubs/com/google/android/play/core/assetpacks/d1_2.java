// Stand-in for Play Core's asset-pack session registry (not served): sessions by id in e.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d1_2 {
    public final Map<Integer, a1_2> e = new HashMap<>();

    // The name of the pack a session update bundle is about.
    public static String c(Bundle bundle) {
        return bundle.getString("pack_name");
    }
}
