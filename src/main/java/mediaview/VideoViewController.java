/*
 * Plays video with an ExoPlayer inside an inflated container that also holds a first-frame still.
 * prepare loads the still with Picasso, builds the player, attaches the state and render listeners
 * and the video surface, then calls loadMedia, which builds the media source off the main thread
 * and hands it to the player. Player callbacks become MediaState updates through updateState.
 * start shows the video view, applies mute and sets playWhenReady; pause stops playback and
 * rewinds to 0; release publishes UNPREPARED, cancels pending source work and frees the player.
 */
package mediaview;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.common.PlaybackException;

import app.db2.EntryHandlerHolder;
import app.media.PlaybackCore;
import app.media.PlaybackSourceTask;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import com.belrorix.adkit.internal.N4;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.belrorix.adkit.internal.Wk;
import com.squareup.picasso.Picasso;
import androidx.media3.common.Player;
import io.reactivex.functions.Consumer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.ExoPlayer;

import playback.MediaErrorListener;
import playback.MediaState;
import playback.MediaStateCallback;
import playback.MediaViewConfig;
import playback.PlaybackCallback;
import playback.PlaybackStateListener;
import playback.api.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VideoViewController extends BaseMediaViewController {

  public static String logTag = "VideoViewController";
  public final Context context;
  public final MediaViewConfig config;
  public final MediaConfig media;
  public final MediaErrorListener errorListener;
  public final PlaybackStateListener stateListener;
  public final View view;
  public final View container;
  public final ImageView firstFrameView;
  /**
   * Set by VideoRenderListener once a frame is drawn and read by FirstFrameLoadCallback.
   */
  public boolean firstFrameShown;
  public final Lazy playbackCoreLazy;
  public final EntryHandlerHolder playerView;
  /**
   * Null until prepare and again after release. Every use checks for null except the paused READY
   * branch of the state listener.
   */
  public ExoPlayer player;
  /**
   * Holds the source-building subscription so release can cancel it before the player is freed.
   */
  public final CompositeDisposable disposables;
  public final PlaybackCallback playbackCallback;
  public final Player.Listener playerEventListener;
  public static final KProperty[] delegates = new KProperty[] {
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
              VideoViewController.class), "exoplayerLoader", "getExoplayerLoader()Lcom/snapchat/kit/sdk/playback/core/exoplayer/ExoplayerLoader;")
  };

  public VideoViewController(Context context, MediaViewConfig config, MediaConfig media, MediaStateCallback mediaStateListener,
      MediaErrorListener errorListener, PlaybackStateListener stateListener) {

    super(media.id, mediaStateListener);
    this.context = context;
    this.config = config;
    this.media = media;
    this.errorListener = errorListener;
    this.stateListener = stateListener;
    Wk resources = Wk.n;
    // The layout and the first-frame view id both come from Wk.n. The inflated root is cast to
    // FrameLayout for the holder.
    this.container = View.inflate(context, resources.m(), null);
    this.firstFrameView = (ImageView) this.container.findViewById(resources.h());
    // config.useTextureView goes to the holder. prepare attaches holder.second as a SurfaceView
    // when it is non-null, and holder.first as a TextureView otherwise.
    this.playerView = new EntryHandlerHolder((FrameLayout) this.container, config.useTextureView);
    this.view = this.container;
    this.playbackCoreLazy = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
        return PlaybackCore.Companion.get(VideoViewController.this.context);
      }
    });
    this.disposables = new CompositeDisposable();
    this.playbackCallback = new PlaybackCallback() {
    };
    // Maps player states to MediaState. STATE_IDLE and unknown values cause no update.
    this.playerEventListener = new Player.Listener() {
      @Override
      public void onPlayerStateChanged(boolean playWhenReady , int playbackState) {
        if (N4.g.a()) {
          String stateName;
          switch(playbackState) {
            case Player.STATE_IDLE:
              stateName = "IDLE";
              break;
            case Player.STATE_BUFFERING:
              stateName = "BUFFERING";
              break;
            case Player.STATE_READY:
              stateName = "READY";
              break;
            case Player.STATE_ENDED:
              stateName = "ENDED";
              break;
            default:
              stateName = "UNKNOWN";
          }

          Log.d(VideoViewController.logTag, "onPlayerStateChange " + VideoViewController.this.media.id
              + " state=" + stateName + ", play-when-ready=" + playWhenReady);
          // This thread check runs only when N4.g.a() returns true.
          if (!Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            throw new IllegalThreadStateException("This method must be executed on the main thread.");
          }
        }

        MediaState mediaState = null;

        switch(playbackState) {
          case Player.STATE_BUFFERING:
            mediaState = MediaState.PREPARING;
            break;
          case Player.STATE_READY:
            // With playWhenReady set, a ready player is advancing, so READY maps to PLAYING.
            if (playWhenReady)
              mediaState=MediaState.PLAYING;
            else {
              ExoPlayer currentPlayer = VideoViewController.this.player;
              if (currentPlayer == null) {
                // Reaching this branch with no player throws a NullPointerException.
                Intrinsics.throwNpe();
                throw null;
              }
              // When paused, READY is reported only while the position is 0; any other position
              // reports PREPARING.
              if (currentPlayer.getCurrentPosition() == 0L)
                mediaState=MediaState.READY;
              else
                mediaState=MediaState.PREPARING;
            }
            break;
          case Player.STATE_ENDED:
            // Looping media uses REPEAT_MODE_ALL, under which ExoPlayer does not reach ENDED, so
            // COMPLETED comes only from non-looping videos.
            mediaState = MediaState.COMPLETED;
            break;
        }

        if (mediaState != null) {
          VideoViewController.this.updateState(mediaState);
        }

      }

      @Override
      public void onPlayerError(PlaybackException error) {
        if (N4.g.a()) {
          String message = "Error happened: " + error + ", cause: " + error.getCause();
          Log.e(VideoViewController.logTag, message);
        }

        // A player error is reported the same way as a failed source build in loadMedia: ERROR is
        // published, the still is hidden and errorListener is told.
        VideoViewController.this.updateState(MediaState.ERROR);
        VideoViewController.this.firstFrameView.setVisibility(View.INVISIBLE);
        VideoViewController.this.errorListener.onMediaError(VideoViewController.this.media.id, error);
      }
    };
  }

  @Override
  public void loadMedia() {
    updateState(MediaState.PREPARING);
    PlaybackCore playbackCore = (PlaybackCore) this.playbackCoreLazy.getValue();
      // The source is built off the calling scheduler and delivered on another; the subscription
      // goes to disposables.
      disposables.add(Single.fromCallable(new PlaybackSourceTask(playbackCore, media))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object item) {
                // If the player is null when the source arrives, the source is dropped without an
                // error.
                MediaSource source = (MediaSource) item;
                ExoPlayer currentPlayer = VideoViewController.this.player;
                if (currentPlayer != null) {
                  currentPlayer.prepare(source);
                }
            }
          }, new Consumer<Object>() {
              @Override
              public void accept(Object item) {
                // The fallback message is used only for the log; errorListener gets the original
                // throwable.
                Throwable throwable = (Throwable) item;
                VideoViewController.this.firstFrameView.setVisibility(View.INVISIBLE);
                VideoViewController.this.updateState(MediaState.ERROR);
                VideoViewController.this.errorListener.onMediaError(VideoViewController.this.media.id, throwable);
                if (N4.g.a()) {
                  String tag = VideoViewController.logTag;
                  String message = throwable.getMessage();
                  if (message == null) {
                    message = "Failed to load media into view";
                  }

                  Log.d(tag, message);
                }

              }
          }));
  }

  @Override
  public void pause() {
    ExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      // Pausing also rewinds to 0, so the next start replays from the beginning. While paused at
      // position 0, the state listener reports READY rather than PREPARING.
      currentPlayer.setPlayWhenReady(false);
    }

    Player seekablePlayer = this.player;
    if (seekablePlayer != null) {
      seekablePlayer.seekTo(0L);
    }
    // start puts this controller's playbackCallback into the shared config, and pause removes it.
    this.config.playbackCallback = null;
  }

  @Override
  public void prepare() {
    // The still is requested only when media.url is set; FirstFrameLoadCallback decides later
    // whether to show it.
    String url = this.media.url;
    if (url != null) {
      Picasso.get().load(url).into(firstFrameView, new FirstFrameLoadCallback(url, this));

    }

    // A new player is built on each prepare. Its repeat mode follows media.loop, with
    // REPEAT_MODE_ALL for looping media.
    this.player = new ExoPlayer.Builder(this.context).build();
    ExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.addListener(this.playerEventListener);
    }

    currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.setRepeatMode(this.media.loop ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.addListener(new VideoRenderListener(this));
    }

    // The surface is attached before loadMedia hands a source to the player.
    currentPlayer = this.player;
    if (currentPlayer != null) {
      EntryHandlerHolder holder = this.playerView;
      SurfaceView surfaceView = (SurfaceView) holder.second;
      if (surfaceView != null) {
        currentPlayer.setVideoSurfaceView(surfaceView);
      } else {
        currentPlayer.setVideoTextureView((TextureView) holder.first);
      }
    }

    // loadMedia runs last, so the player already exists when its asynchronous source arrives.
    this.loadMedia();
  }



  @Override
  public void start() {
    EntryHandlerHolder holder = this.playerView;
    if (holder.getVideoView().getVisibility() != View.VISIBLE) {
      holder.getVideoView().setVisibility(View.VISIBLE);
    }

    this.setMuted(this.config.muted);
    this.config.playbackCallback = this.playbackCallback;

    ExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      // With playWhenReady true, the player's next READY maps to PLAYING in the state listener.
      currentPlayer.setPlayWhenReady(true);
    }

  }
  public final void setMuted(boolean muted) {
    ExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      // A volume within 1e-4 of zero counts as silent. The volume changes only when the requested
      // mute differs from that, to 0 for mute and 1 for unmute; for example, volume 0.5 with muted
      // false stays at 0.5.
      boolean silent = Math.abs(currentPlayer.getVolume()) < 1.0E-4F;
      if (muted != silent) {
        float volume;
        if (muted) {
          volume = 0.0F;
        } else {
          if (muted) {
            throw new NoWhenBranchMatchedException();
          }
          volume = 1.0F;
        }
        currentPlayer.setVolume(volume);
      }
    }

  }

  @Override
  public View getView() {
    return this.view;

  }

  @Override
  public void release(){
    // UNPREPARED is published before cleanup. Clearing disposables cancels a source still being
    // built, and the player is released and set to null, so later pause, start or setMuted calls
    // leave it alone.
    updateState(MediaState.UNPREPARED);
    this.disposables.clear();
    ExoPlayer player=this.player;
    if(player!=null) {
      player.release();
    }
    this.player = null;
  }

}
