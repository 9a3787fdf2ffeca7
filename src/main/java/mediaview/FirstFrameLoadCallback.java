/*
 * Picasso callback for the still image a VideoViewController shows before video appears: a
 * successful load resizes and reveals that image, and a failed load is only logged.
 */
package mediaview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.MediaSizeFitter;

import com.belrorix.adkit.internal.N4;
import com.squareup.picasso.Callback;

import playback.MediaState;

public final class FirstFrameLoadCallback implements Callback {
    public final String mediaUrl;
    public final VideoViewController owner;

    public FirstFrameLoadCallback(String mediaUrl, VideoViewController owner) {
        this.mediaUrl = mediaUrl;
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Skipped once the player has drawn a frame or the controller is in ERROR, so a still that
        // loads late never covers the video or an error.
        if (!owner.firstFrameShown && owner.state != MediaState.ERROR) {

            // Runs later on the view's thread, where the drawable's intrinsic size is fitted into
            // the view's current width and height before the image is made visible.
            owner.firstFrameView.post(new Runnable() {
                @Override
                public final void run() {
                    ImageView imageView = owner.firstFrameView;
                    imageView.setLayoutParams(new MediaSizeFitter(owner.config.context).fitLayoutParams(imageView.getDrawable().getIntrinsicWidth(), owner.firstFrameView.getDrawable().getIntrinsicHeight(), owner.firstFrameView.getWidth(), owner.firstFrameView.getHeight()));
                    owner.firstFrameView.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public void onError(Exception exception) {
        if (N4.g.a()) {
            Log.d(VideoViewController.logTag, "initializeFirstFrameView - Failed to load first frame from " + this.mediaUrl);
        }
    }
}
