/*
 * Contract for a popup list that can be shown, dismissed and queried.
 */
package app.widget.popup;

import android.widget.ListView;

public interface ListPopup {
    boolean isShowing();

    void show();

    void dismiss();

    ListView getListView();
}
