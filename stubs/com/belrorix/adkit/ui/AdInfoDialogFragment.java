// Stand-in for the ad kit's ad info dialog (not served): keeps the last view clicked in it.
package com.belrorix.adkit.ui;

import android.view.View;

public class AdInfoDialogFragment {
    public View lastClickedView;

    public static void a(AdInfoDialogFragment dialog, View view) {
        dialog.lastClickedView = view;
    }

    public static void b(AdInfoDialogFragment dialog, View view) {
        dialog.lastClickedView = view;
    }
}
