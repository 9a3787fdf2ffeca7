/*
 * Routes one View.OnClickListener to three actions chosen by the caller's kind. Kind 0 passes the
 * player and String to AppInstallAdPlayer.r, and kind 1 passes them to AppInstallAdPlayer.n. Any
 * other value opens FollowUsActivity from the Activity in first and then dismisses the PopupWindow
 * in second.
 */
package ads.player;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.FollowUsActivity;
import com.belrorix.adkit.player.AppInstallAdPlayer;

public final class AppInstallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair kind with matching field types, or the cast in onClick throws
     * ClassCastException when the view is clicked.
     */
    public AppInstallClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                AppInstallAdPlayer.r((AppInstallAdPlayer) this.first, (String) this.second, view);
                return;
            case 1:
                AppInstallAdPlayer.n((AppInstallAdPlayer) this.first, (String) this.second, view);
                return;
            default:
                Activity activity = (Activity) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                activity.startActivity(new Intent(activity, FollowUsActivity.class));
                popupWindow.dismiss();
                return;
        }
    }
}
