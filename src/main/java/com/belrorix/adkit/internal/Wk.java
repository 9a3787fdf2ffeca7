/*
 * Returns fixed resource ids for the playback video view, its first-frame image, the retry view
 * and its button, and the spinner size. The instance holds no state, so every call gives the same
 * id.
 */
package com.belrorix.adkit.internal;

import com.nordelix.color.widgets.ioswidgets.R;

/** Hands out the resource ids of the playback views. */
public final class Wk {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final Wk n = new Wk();

    private Wk() {
    }

    /** Layout of the video view: a FrameLayout holding the first-frame image. */
    public int m() {
        return R.layout.playback_video_view;
    }

    /** Id of the first-frame ImageView. */
    public int h() {
        return R.id.playback_first_frame;
    }

    /** Layout of the retry view. */
    public int l() {
        return R.layout.playback_retry_view;
    }

    /** Id of the retry view's button. */
    public int j() {
        return R.id.playback_retry_button;
    }

    /** Size of the loading spinner. */
    public int k() {
        return R.dimen.playback_spinner_size;
    }
}
