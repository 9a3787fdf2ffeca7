/*
 * Adapts two different click targets to one View.OnClickListener. Each constructor fixes kind and
 * stores its arguments in untyped fields. onClick casts them back and forwards them, with the
 * clicked view last, to AdKitPlayer.h for kind 0 or to pk.g otherwise. The casts hold because each
 * constructor fills each slot with the type its branch expects.
 */
package ads.player;

import android.view.View;
import android.widget.ImageView;

import com.belrorix.adkit.model.AdKitPlayerModel;
import com.belrorix.adkit.player.AdKitPlayer;
import com.yandex.mobile.ads.impl.ck;
import com.yandex.mobile.ads.impl.pk;

import java.util.List;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final View targetView;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 puts the model in first, the ImageView in second and the player in third, matching
     * the argument order of AdKitPlayer.h.
     */
    public AdClickListener(AdKitPlayerModel adKitPlayerModel, View view, ImageView imageView, AdKitPlayer adKitPlayer) {
        this.kind = 0;
        this.first = adKitPlayerModel;
        this.targetView = view;
        this.second = imageView;
        this.third = adKitPlayer;
    }

    /**
     * Here second holds the ck argument and third holds the asset list. Their casts in onClick depend on
     * this order.
     */
    public AdClickListener(pk handler, ck ad, View adView, List assets) {
        this.kind = 1;
        this.first = handler;
        this.second = ad;
        this.targetView = adView;
        this.third = assets;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.h((AdKitPlayerModel) this.first, this.targetView, (ImageView) this.second, (AdKitPlayer) this.third, view);
                return;
            default:
                pk.g((pk) this.first, (ck) this.second, this.targetView, (List) this.third, view);
                return;
        }
    }
}
