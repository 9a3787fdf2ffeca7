package mediaview;

import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.n_2;

import com.belrorix.adkit.internal.N4;

import playback.MediaState;

/**
 * Sizes and shows the first-frame image when it loads, unless the video has already rendered a
 * frame or failed.
 */
public final class FirstFrameLoadCallback implements com.squareup.picasso.Callback {
    public final String mediaUrl;
    public final VideoViewController owner;

    public FirstFrameLoadCallback(String mediaUrl, VideoViewController videoViewControllerforget) {
        this.mediaUrl = mediaUrl;
        this.owner = videoViewControllerforget;
    }

    @Override
    public void onSuccess() {
        // Checked once when the image loads. A frame rendered before the post runs does not cancel
        // it.
        if (!owner.firstFrameShown && owner.state != MediaState.ERROR) {

            // Posted to the view's queue, so the drawable and the view's width and height are read
            // on the UI thread.
            owner.firstFrameView.post(new Runnable() {
                @Override
                public final void run() {
                    ImageView imageView = owner.firstFrameView;
                    imageView.setLayoutParams(new n_2(owner.config.context).f(imageView.getDrawable().getIntrinsicWidth(), owner.firstFrameView.getDrawable().getIntrinsicHeight(), owner.firstFrameView.getWidth(), owner.firstFrameView.getHeight()));
                    owner.firstFrameView.setVisibility(0);
                }
            });

        }
    }

    @Override
    public void onError(Exception exception) {
        if (N4.g.a()) {
            Log.d(VideoViewController.logTag, new StringBuilder("initializeFirstFrameView - Failed to load first frame from ").append(this.mediaUrl).toString());
        }
    }
}
