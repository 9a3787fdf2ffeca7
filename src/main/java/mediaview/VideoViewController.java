package mediaview;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.v0_2;

import app.db2.EntryHandlerHolder;
import app.media.PlaybackCore;
import app.media.PlaybackSourceTask;

import com.belrorix.adkit.internal.A7;
import com.belrorix.adkit.internal.Em;
import com.belrorix.adkit.internal.Ll;
import com.belrorix.adkit.internal.N4;
import com.belrorix.adkit.internal.R2;
import com.belrorix.adkit.internal.Wk;
import com.belrorix.adkit.internal.aa;
import com.belrorix.adkit.internal.cb_2;
import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.d8_2;
import com.belrorix.adkit.internal.og;
import com.belrorix.adkit.internal.wj;
import com.belrorix.adkit.internal.ym;

import playback.MediaErrorListener;
import playback.MediaState;
import playback.MediaStateCallback;
import playback.MediaViewConfig;
import playback.PlaybackCallback;
import playback.PlaybackStateListener;
import playback.api.MediaConfig;

import zb.p_2;
import zb.v_2;

/**
 * Plays video in a player while a first-frame image covers the view. The image hides once a frame
 * renders or on error.
 */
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
  public boolean firstFrameShown;
  public final mb.b_2 exoplayerLoaderLazy$delegate;
  public final EntryHandlerHolder playerView;
  public ym player;
  public final A7 eventTracker;
  public final PlaybackCallback playbackCallback;
  public final wj.a_2 playerEventListener;
  public static final fc.h_2[] delegates = new fc.h_2[] {
      new p_2(v_2.a(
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
    this.container = View.inflate(context, resources.m(), null);
    this.firstFrameView = (ImageView) this.container.findViewById(resources.h());
    this.playerView = new EntryHandlerHolder((FrameLayout) this.container, config.layoutConfig);
    this.view = this.container;
    this.exoplayerLoaderLazy$delegate = x.d_2.W(new yb.a_2() {
      @Override
      public Object invoke() {
        return PlaybackCore.Companion.getInstance(VideoViewController.this.context);
      }
    });
    this.eventTracker = new A7();
    this.playbackCallback = new PlaybackCallback() {
    };
    // Maps player states to MediaState. IDLE (1) and unknown values cause no update.
    this.playerEventListener = new wj.a_2() {
      @Override
      public void onPlayerStateChanged(boolean playWhenReady , int playbackState) {
        if (N4.g.a()) {
          String stateName;
          switch(playbackState) {
            case 1:
              stateName = "IDLE";
              break;
            case 2:
              stateName = "BUFFERING";
              break;
            case 3:
              stateName = "READY";
              break;
            case 4:
              stateName = "ENDED";
              break;
            default:
              stateName = "UNKNOWN";
          }

          Log.d(VideoViewController.logTag, v0_2.o("onPlayerStateChange ").append(VideoViewController.this.media.id)
              .append(" state=").append(stateName).append(", play-when-ready=").append(playWhenReady).toString());
          // The main-thread check runs only when the N4.g.a() logging gate is on.
          if (!f3.p_2.b(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            throw new IllegalThreadStateException("This method must be executed on the main thread.");
          }
        }

        MediaState mediaState = null;

        switch(playbackState) {
          case 2:
            mediaState = MediaState.PREPARING;
            break;
          case 3:
            if (playWhenReady)
              mediaState=MediaState.PLAYING;
            else {
              // A null player here throws instead of picking a state.
              ym currentPlayer = VideoViewController.this.player;
              if (currentPlayer == null) {
                f3.p_2.k();
                throw null;
              }
              // When paused, READY is reported only while currentPlayer.i() returns 0; any other
              // value reports PREPARING.
              if (currentPlayer.i() == 0L)
                mediaState=MediaState.READY;
              else
                mediaState=MediaState.PREPARING;
            }
            break;
          case 4:
            mediaState = MediaState.COMPLETED;
            break;
        }

        if (mediaState != null) {
          VideoViewController.this.updateState(mediaState);
        }

      }

      @Override
      public void onPlayerError(cb_2 error) {
        if (N4.g.a()) {
          String message = "Error happened: " + error + ", cause: " + error.getCause();
          Log.e(VideoViewController.logTag, message);
        }

        // The order is: ERROR, then the cover image hidden, then the error listener.
        VideoViewController.this.updateState(MediaState.ERROR);
        VideoViewController.this.firstFrameView.setVisibility(View.INVISIBLE);
        VideoViewController.this.errorListener.onMediaError(VideoViewController.this.media.id, error);
      }
    };
  }

  @Override
  public void loadMedia() {
    updateState(MediaState.PREPARING);
    PlaybackCore exoplayerLoader = (PlaybackCore) this.exoplayerLoaderLazy$delegate.getValue();
      // The source is built off the calling scheduler and delivered on another; the subscription
      // goes to eventTracker.
      aa.a(Em.b(new PlaybackSourceTask(exoplayerLoader, media))
              .b(Ll.b())
              .a(R2.a())
              .a(new d8_2() {
              @Override
              public void accept(Object item) {
                og source = (og) item;
                ym currentPlayer = VideoViewController.this.player;
                // If release() cleared the player before the source arrived, the source is
                // dropped.
                if (currentPlayer != null) {
                  currentPlayer.a(source);
                }
            }
          }, new d8_2() {
              @Override
              public void accept(Object item) {
                Throwable throwable = (Throwable) item;
                VideoViewController.this.firstFrameView.setVisibility(View.INVISIBLE);
                VideoViewController.this.updateState(MediaState.ERROR);
                VideoViewController.this.errorListener.onMediaError(VideoViewController.this.media.id, throwable);
                if (N4.g.a()) {
                  String tag = VideoViewController.logTag;
                  String message = throwable.getMessage();
                  // Fallback log text when the throwable has no message.
                  if (message == null) {
                    message = "Failed to load media into view";
                  }

                  Log.d(tag, message);
                }

              }
          }), eventTracker);
  }

  @Override
  public void pause() {
    // pause() publishes no state itself; state changes arrive through player events.
    ym currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.a(false);
    }

    d4_2 seekablePlayer = this.player;
    if (seekablePlayer != null) {
      seekablePlayer.a(0L);
    }
    // start() sets this callback again.
    this.config.playbackCallback = null;
  }

  @Override
  public void prepare() {
    String url = this.media.url;
    // The first-frame image loads only when a url is present.
    if (url != null) {
      ua.t_2.e().f(url).b(firstFrameView, new FirstFrameLoadCallback(url, VideoViewController.this));

    }

    // Each prepare() builds a new player and registers the listener before a source exists, so
    // early state events are observed.
    this.player = new ym.b_2(this.context).a();
    ym currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.a(this.playerEventListener);
    }

    currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.a(this.media.loop ? 2 : 0);
    }

    currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.a(new VideoRenderListener(VideoViewController.this));
    }

    currentPlayer = this.player;
    if (currentPlayer != null) {
      EntryHandlerHolder holder = this.playerView;
      // The SurfaceView is used when the holder has one; the TextureView only when it does not.
      SurfaceView surfaceView = (SurfaceView) holder.second;
      if (surfaceView != null) {
        currentPlayer.a(surfaceView);
      } else {
        currentPlayer.a((TextureView) holder.first);
      }
    }

    // Loading comes last, so the player already has its listener, repeat setting, render listener
    // and output view when a source arrives.
    this.loadMedia();
  }



  @Override
  public void start() {
    EntryHandlerHolder holder = this.playerView;
    // 0 is View.VISIBLE.
    if (holder.getVideoView().getVisibility() != 0) {
      holder.getVideoView().setVisibility(0);
    }

    // Mute is reapplied from config on every start.
    this.setMuted(this.config.muted);
    this.config.playbackCallback = this.playbackCallback;

    ym currentPlayer = this.player;
    if (currentPlayer != null) {
      currentPlayer.a(true);
    }

  }
  public final void setMuted(boolean muted) {
    ym currentPlayer = this.player;
    if (currentPlayer != null) {
      // Volume within 1e-4 of zero counts as silent, which avoids exact float comparison. Example:
      // muted=true with volume 0.00005 makes no call.
      boolean silent = Math.abs(currentPlayer.n()) < 1.0E-4F;
      if (muted != silent) {
        float volume;
        if (muted) {
          volume = 0.0F;
        } else {
          if (muted) {
            throw new b7.o();
          }
          volume = 1.0F;
        }
        currentPlayer.a(volume);
      }
    }

  }

  @Override
  public View getView() {
    return this.view;

  }

  @Override
  public void release(){
    // The state is published before the player is released. The field is nulled so late source
    // callbacks skip it.
    updateState(MediaState.UNPREPARED);
    this.eventTracker.c();
    ym player=this.player;
    if(player!=null) {
      player.o();
    }
    this.player = null;
  }

}
