package ads.dispatch;

import com.belrorix.adkit.internal.B2;
import com.belrorix.adkit.internal.d8_2;
import com.belrorix.adkit.internal.ln;
import com.belrorix.adkit.repository.AdKitTrackRepositoryImpl;

import java.io.IOException;

import zb.r_2;
import zb.t_2;
import zb.u_2;

/**
 * Consumer that forwards the accepted value, together with three captured
 * objects, to one of two static callbacks chosen by {@code kind}.
 */
public final class TrackRepositoryConsumer implements d8_2 {

    public final int kind;
    public final Object target;
    public final Object secondary;
    public final t_2 callback;
    public final Object tertiary;

    /**
     * This overload fixes kind to 1, so the accepted value must be a Boolean.
     */
    public TrackRepositoryConsumer(AdKitTrackRepositoryImpl target, u_2 secondary, t_2 callback, t_2 tertiary) {
        this.kind = 1;
        this.target = target;
        this.secondary = secondary;
        this.callback = callback;
        this.tertiary = tertiary;
    }

    /**
     * This overload fixes kind to 0 and takes callback last, unlike the other, while tertiary
     * holds an ln; the accepted value must be a Throwable.
     */
    public TrackRepositoryConsumer(r_2 target, B2 secondary, ln tertiary, t_2 callback) {
        this.kind = 0;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws IOException {
        switch (kind) {
            case 0: B2.a((r_2) target, (B2) secondary, (ln) tertiary, callback, (Throwable) value); break;
            default: AdKitTrackRepositoryImpl.c((AdKitTrackRepositoryImpl) target, (u_2) secondary, callback, (t_2) tertiary, (Boolean) value);
        }
    }
}
