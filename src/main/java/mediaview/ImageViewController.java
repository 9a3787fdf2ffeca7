/*
 * Shows a still image as timed media. prepare starts an asynchronous image load and registers a
 * global-layout listener, and sizing happens when the later of those two events arrives. A start
 * before READY is remembered in playWhenReady and carried out when the load succeeds. Playing a
 * non-looping image posts a runnable that reports COMPLETED after media.duration milliseconds, and
 * pause and release remove it.
 */
package mediaview;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.MediaSizeFitter;

import app.playback.picasso.PlaybackImageLoader;

import playback.MediaErrorListener;
import playback.MediaState;
import playback.MediaStateCallback;
import playback.MediaViewConfig;
import playback.PlaybackStateListener;
import playback.api.ImageLoadCallback;
import playback.api.ImageLoader;
import playback.api.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImageViewController extends BaseMediaViewController {

    public final Context context;
    public final MediaViewConfig config;
    public final MediaConfig media;
    public final MediaErrorListener errorListener;
    public final PlaybackStateListener stateListener;
    public ImageView imageView;
    public final Lazy imageLoaderLazy;
    /**
     * Set by start when the image is not READY yet, then cleared by the load success callback
     * after it starts playback, and by pause.
     */
    public boolean playWhenReady;
    /**
     * layoutReady and imageReady are the two preconditions for sizing, and sizeApplied keeps
     * applyImageLayout from fitting more than once.
     */
    public boolean layoutReady;
    public boolean imageReady;
    public boolean sizeApplied;
    public final Runnable completeRunnable;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public static final KProperty[] delegates = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageViewController.class), "imageLoader", "getImageLoader()Lcom/snapchat/kit/sdk/playback/api/models/ImageLoader;")
    };

    public ImageViewController(Context context, MediaViewConfig config, MediaConfig media, MediaStateCallback mediaStateListener, MediaErrorListener errorListener, PlaybackStateListener stateListener) {
        super(media.id, mediaStateListener);
        this.context = context;
        this.config = config;
        this.media = media;
        this.errorListener = errorListener;
        this.stateListener = stateListener;
        this.completeRunnable = new Runnable() {
            @Override
            public void run() {
                ImageViewController.this.updateState(MediaState.COMPLETED);
            }
        };
        this.imageView = new ImageView(context);
        // The loader is first created in loadMedia, from the stored context.
        this.imageLoaderLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return PlaybackImageLoader.companion.getInstance(ImageViewController.this.context);
            }
        });
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ImageViewController controller = ImageViewController.this;
                controller.layoutReady = true;
                applyImageLayout(controller);
            }
        };
    }

    /**
     * Called from both the layout listener and the load callback; the flags make the fit run only
     * on whichever event comes second. For example, if layout fires first, layoutReady is true but
     * imageReady is false and nothing happens; when the load then succeeds, the fit runs and the
     * listener is removed.
     */
    public static final void applyImageLayout(final ImageViewController controller) {
        if (!controller.sizeApplied && controller.layoutReady && controller.imageReady) {
            controller.sizeApplied = true;
            controller.imageView.setLayoutParams(new MediaSizeFitter(controller.config.context).fitLayoutParams(controller.imageView.getDrawable().getIntrinsicWidth(), controller.imageView.getDrawable().getIntrinsicHeight(), controller.imageView.getWidth(), controller.imageView.getHeight()));
            controller.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(controller.layoutListener);
            controller.imageView.getLayoutParams();
        }
    }

    @Override
    public void loadMedia() {
        updateState(MediaState.PREPARING);
        ((ImageLoader) this.imageLoaderLazy.getValue()).load(this.media, this.imageView, new ImageLoadCallback() {

            @Override
            public void onSuccess() {
                ImageViewController controller = ImageViewController.this;
                controller.imageReady = true;
                applyImageLayout(controller);
                // The deferred start runs only once READY is set, and the flag is cleared so it is
                // not used a second time.
                updateState(MediaState.READY);
                if (playWhenReady) {
                    startPlayback();
                    playWhenReady = false;
                }
            }

            @Override
            public void onError(Exception exception) {
                updateState(MediaState.ERROR);
                Throwable error = exception;
                // A null exception is replaced, so errorListener always receives a non-null
                // Throwable.
                if (error == null) {
                    error = new Throwable("onImageLoadError null Exception.");
                }
                errorListener.onMediaError(media.id, error);
            }
        });
    }

    public final void startPlayback() {
        updateState(MediaState.PLAYING);
        // Looping images never complete on their own. Otherwise COMPLETED follows media.duration
        // milliseconds later; for example, 5000 reports it five seconds after play starts.
        if (!this.media.loop) {
            this.imageView.postDelayed(this.completeRunnable, this.media.duration);
        }
    }

    @Override
    public void pause() {
        // The pending completion is removed first, so a paused image does not report COMPLETED
        // later. PLAYING or COMPLETED falls back to READY, which lets the next start play it
        // again.
        this.imageView.removeCallbacks(this.completeRunnable);
        MediaState state = this.state;
        if (state == MediaState.PLAYING || state == MediaState.COMPLETED) {
            this.updateState(MediaState.READY);
        }
        this.playWhenReady = false;
    }

    @Override
    public void release() {
        // The in-flight load for this view is cancelled after UNPREPARED is published; a pending
        // completion and the sizing listener go with it.
        this.imageView.removeCallbacks(this.completeRunnable);
        this.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.updateState(MediaState.UNPREPARED);
        ((ImageLoader) this.imageLoaderLazy.getValue()).cancel(this.imageView);
    }

    @Override
    public void start() {
        // Outside READY, for example while PREPARING, the start is deferred to the load success
        // callback.
        if (this.state == MediaState.READY) {
            this.startPlayback();
        } else {
            this.playWhenReady = true;
        }
    }

    @Override
    public View getView() {
        return this.imageView;
    }

    @Override
    public void prepare() {
        this.loadMedia();
        // The listener is added after the load starts; layoutReady is set on the first layout
        // pass, whatever the load's progress.
        this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }
}
