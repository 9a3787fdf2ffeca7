// Stand-in for Play Core's local-testing lookup (not served): the app's local-testing folder, or
// null when it has none.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.io.File;

public final class l2_2 {
    private l2_2() {
    }

    public static File a(Context context) {
        File dir = new File(context.getFilesDir(), "local_testing");
        return dir.isDirectory() ? dir : null;
    }
}
