/*
 * RxJava Consumer that hands each emitted value to AdKitPlayer along with the stored player: kind
 * 0 treats the value as a Boolean for AdKitPlayer.j, and any other kind treats it as a Throwable
 * for AdKitPlayer.g.
 */
package ads.player;

import io.reactivex.functions.Consumer;
import com.belrorix.adkit.player.AdKitPlayer;

public final class PlayerResultConsumer implements Consumer {
    public final int kind;
    public final AdKitPlayer player;

    public PlayerResultConsumer(AdKitPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                AdKitPlayer.j(this.player, (Boolean) value);
                return;
            default:
                AdKitPlayer.g(this.player, (Throwable) value);
                return;
        }
    }
}
