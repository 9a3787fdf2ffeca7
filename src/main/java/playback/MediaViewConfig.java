/*
 * Settings for building a media view: context and useTextureView are fixed at construction, while
 * muted and playbackCallback can be changed afterwards.
 */
package playback;

import android.content.Context;

/** How a media view is built and played: useTextureView picks a TextureView for video, muted sets volume 0. */
public final class MediaViewConfig {
    public final Context context;
    public final boolean useTextureView;
    public boolean muted;
    public PlaybackCallback playbackCallback;

    public MediaViewConfig(Context context, boolean useTextureView, boolean muted) {
        this.context = context;
        this.useTextureView = useTextureView;
        this.muted = muted;
    }
}
