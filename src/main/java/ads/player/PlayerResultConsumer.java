package ads.player;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.player.AdKitPlayer;

/**
 * kind 0 expects a Boolean and any other kind expects a Throwable. A mismatched value throws
 * ClassCastException.
 */
public final class PlayerResultConsumer implements Consumer {
    public final int kind;
    public final AdKitPlayer player;

    public PlayerResultConsumer(AdKitPlayer adKitPlayer, int i) {
        this.kind = i;
        this.player = adKitPlayer;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.j(this.player, (Boolean) obj);
                return;
            default:
                AdKitPlayer.g(this.player, (Throwable) obj);
                return;
        }
    }
}
