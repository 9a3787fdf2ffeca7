/*
 * Player listener added by VideoViewController.prepare. It hides the first-frame still once the
 * player draws video, and it resizes the video view to fit each reported video size.
 */
package mediaview;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.MediaSizeFitter;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.db2.EntryHandlerHolder;

import com.belrorix.adkit.internal.N4;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRenderListener implements Player.Listener {
    public final VideoViewController owner;

    public VideoRenderListener(VideoViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }
    @Override
    public void onRenderedFirstFrame() {
        // firstFrameShown makes FirstFrameLoadCallback skip showing the still if its load finishes
        // after this point.
        this.owner.firstFrameShown = true;
        this.owner.firstFrameView.setVisibility(View.INVISIBLE);
        if (N4.g.a()) {
            Log.d(VideoViewController.logTag, "onRenderedFirstFrame");
        }

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        int width = videoSize.width, height = videoSize.height;
        // The main-thread check runs only when N4.g.a() returns true; otherwise the layout change
        // goes ahead on whatever thread calls.
        if (N4.g.a() && !Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            throw new IllegalThreadStateException("This method must be executed on the main thread.");
        } else {
            MediaSizeFitter layoutFitter = new MediaSizeFitter(this.owner.config.context);
            // The video's pixel size is fitted into the video view's current bounds.
            FrameLayout.LayoutParams layoutParams = layoutFitter.fitLayoutParams(width, height, owner.playerView.getVideoView().getWidth(), owner.playerView.getVideoView().getHeight());

            EntryHandlerHolder holder = owner.playerView;
            holder.getVideoView().setLayoutParams(layoutParams);

        }
    }
}
