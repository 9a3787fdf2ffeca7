/*
 * Shared base for media controllers that holds the media id, the callback to notify and the
 * current MediaState, which starts as UNPREPARED; subclasses supply loadMedia and move between
 * states only through updateState.
 */
package mediaview;

import android.util.Log;

import app.mediaview.ContentView;

import com.belrorix.adkit.internal.N4;

import playback.MediaState;
import playback.MediaStateCallback;
import playback.control.PlaybackController;

public abstract class BaseMediaViewController implements PlaybackController, ContentView,
    MediaViewLifecycle {
    public final String mediaId;
    public final MediaStateCallback listener;
    public MediaState state;

    public BaseMediaViewController(String mediaId, MediaStateCallback listener) {
        this.mediaId = mediaId;
        this.listener = listener;
        this.state = MediaState.UNPREPARED;
    }

    public abstract void loadMedia();

    /**
     * Every requested transition is logged when N4.g.a() returns true, but the listener is
     * notified only on a real change, so two READY updates in a row give one callback.
     */
    public final void updateState(MediaState newState) {
        if(N4.g.a()) {
            Log.d("MediaViewController", mediaId + " update: " + state + " -> " + newState);
        }
        if(state != newState) {
            state = newState;
            listener.onMediaStateUpdate(this.mediaId, newState);
        }
    }
}
