/*
 * Forwards a click, together with the clicked view, to a static handler chosen by kind: 0 calls
 * AdKitPlayer.c, 1 calls AdInfoDialogFragment.b, and any other value calls URLBar.a, each with
 * target cast to that class.
 */
package ads.player;

import android.view.View;

import com.belrorix.adkit.player.AdKitPlayer;
import com.belrorix.adkit.ui.AdInfoDialogFragment;
import com.belrorix.adkit.ui.URLBar;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be of the class that kind selects.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.c((AdKitPlayer) this.target, view);
                return;
            case 1:
                AdInfoDialogFragment.b((AdInfoDialogFragment) this.target, view);
                return;
            default:
                URLBar.a((URLBar) this.target, view);
                return;
        }
    }
}
