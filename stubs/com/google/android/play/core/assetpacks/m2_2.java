// Stand-in for Play Core's context provider (not served): hands out the application context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import playcore.Provider;

public class m2_2 implements Provider {
    public final Context context;

    public m2_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object zza() {
        return context;
    }
}
