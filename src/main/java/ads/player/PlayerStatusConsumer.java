package ads.player;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.player.AdKitPlayer;

/**
 * kind 0 expects a Throwable and any other kind expects a Boolean. This is the reverse of
 * PlayerResultConsumer.
 */
public final class PlayerStatusConsumer implements Consumer {
    public final int kind;
    public final AdKitPlayer player;

    public PlayerStatusConsumer(AdKitPlayer adKitPlayer, int i) {
        this.kind = i;
        this.player = adKitPlayer;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.f(this.player, (Throwable) obj);
                return;
            default:
                AdKitPlayer.i(this.player, (Boolean) obj);
                return;
        }
    }
}
