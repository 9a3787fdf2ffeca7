/*
 * RxJava Consumer that passes each value to AdKitPlayer along with the stored player. In the
 * opposite order to PlayerResultConsumer, kind 0 expects a Throwable for AdKitPlayer.f and any
 * other kind expects a Boolean for AdKitPlayer.i.
 */
package ads.player;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.player.AdKitPlayer;

public final class PlayerStatusConsumer implements Consumer {
    public final int kind;
    public final AdKitPlayer player;

    public PlayerStatusConsumer(AdKitPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.f(this.player, (Throwable) value);
                return;
            default:
                AdKitPlayer.i(this.player, (Boolean) value);
                return;
        }
    }
}
