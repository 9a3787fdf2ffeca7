package ads.dispatch;

import com.belrorix.adkit.internal.B2;
import io.reactivex.functions.Consumer;
import com.belrorix.adkit.internal.ln;
import com.belrorix.adkit.repository.AdKitTrackRepositoryImpl;

import java.io.IOException;

import kotlin.jvm.internal.Ref;

/**
 * Consumer that forwards the accepted value, together with three captured
 * objects, to one of two static callbacks chosen by {@code kind}.
 */
public final class TrackRepositoryConsumer implements Consumer {

    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Ref.LongRef timeRef;
    public final Object tertiary;

    /**
     * This overload fixes kind to 1, so the accepted value must be a Boolean.
     */
    public TrackRepositoryConsumer(AdKitTrackRepositoryImpl target, Ref.ObjectRef secondary, Ref.LongRef timeRef, Ref.LongRef tertiary) {
        this.kind = 1;
        this.target = target;
        this.secondary = secondary;
        this.timeRef = timeRef;
        this.tertiary = tertiary;
    }

    /**
     * This overload fixes kind to 0 and takes timeRef last, unlike the other, while tertiary
     * holds an ln; the accepted value must be a Throwable.
     */
    public TrackRepositoryConsumer(Ref.IntRef target, B2 secondary, ln tertiary, Ref.LongRef timeRef) {
        this.kind = 0;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.timeRef = timeRef;
    }

    @Override
    public void accept(Object value) throws IOException {
        switch (kind) {
            case 0: B2.a((Ref.IntRef) target, (B2) secondary, (ln) tertiary, timeRef, (Throwable) value); break;
            default: AdKitTrackRepositoryImpl.logViewTimesCallback((AdKitTrackRepositoryImpl) target, (Ref.ObjectRef) secondary, timeRef, (Ref.LongRef) tertiary, (Boolean) value);
        }
    }
}
