/*
 * RxJava consumer holding two captured objects; for each accepted value it casts target, argument
 * and value to the types the callback selected by kind expects. Kinds 0, 1 and 4 need a
 * Ref.LongRef target and an X9 value, kinds 2, 3 and the default a Throwable value, kind 5 a
 * String argument and kind 6 a Boolean value.
 */
package ads.dispatch;

import com.belrorix.adkit.external.SnapAdKitSlot;
import com.belrorix.adkit.internal.B2;
import com.belrorix.adkit.internal.X0;
import com.belrorix.adkit.internal.X9;
import io.reactivex.functions.Consumer;
import com.belrorix.adkit.internal.f1_2;
import com.belrorix.adkit.internal.gb_2;
import com.belrorix.adkit.internal.j0_2;
import com.belrorix.adkit.internal.AdRequest;
import com.belrorix.adkit.internal.y2_2;
import com.belrorix.adkit.network.AdKitHttpClient;
import com.belrorix.adkit.playback.AdKitMediaDownloadTrace;
import com.belrorix.adkit.playback.AdKitMediaDownloader;
import com.belrorix.adkit.player.NoFillAdPlayer;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import java.io.IOException;

import kotlin.jvm.internal.Ref;

/**
 * Consumer that forwards the accepted value, together with two captured
 * objects, to one of several static callbacks chosen by {@code kind}.
 */
public final class ThrowingConsumerDispatch implements Consumer {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ThrowingConsumerDispatch(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) throws IOException {
        // Kind 7, negatives and any value above 6 reach the default, which needs a
        // BannerPresenterImpl target.
        switch (kind) {
            case 0: B2.a((Ref.LongRef) target, (B2) argument, (X9) value); break;
            case 1: X0.a((Ref.LongRef) target, (X0) argument, (X9) value); break;
            case 2: gb_2.a((j0_2) target, (gb_2) argument, (Throwable) value); break;
            case 3: AdKitHttpClient.logErrorCallback((AdKitHttpClient) target, (AdRequest) argument, (Throwable) value); break;
            case 4: AdKitMediaDownloadTrace.b((Ref.LongRef) target, (y2_2) argument, (X9) value); break;
            case 5: AdKitMediaDownloader.g((AdKitMediaDownloader) target, (String) argument, (X9) value); break;
            case 6: NoFillAdPlayer.m((NoFillAdPlayer) target, (f1_2) argument, (Boolean) value); break;
            default: BannerPresenterImpl.s((BannerPresenterImpl) target, (SnapAdKitSlot) argument, (Throwable) value); break;
        }
    }
}
