package playback;

import android.content.Context;

/** How a media view is built and played: layoutConfig picks a TextureView for video, muted sets volume 0. */
public final class MediaViewConfig {
    public final Context context;
    public final boolean layoutConfig;
    public boolean muted;
    public PlaybackCallback playbackCallback;

    public MediaViewConfig(Context context, boolean layoutConfig, boolean muted) {
        this.context = context;
        this.layoutConfig = layoutConfig;
        this.muted = muted;
    }
}
