/*
 * Wraps one image or video controller, chosen by media.type, together with loading and retry
 * components. State updates from the inner controller go through a forwarding callback to whatever
 * is in listeners at that moment. prepare and release attach and detach the outside callback,
 * while start and pause attach and detach the two components' callbacks. Each lifecycle call goes
 * to the inner controller first and then to each component.
 */
package mediaview;

import android.content.Context;

import app.mediaview.LoadingViewController;
import app.mediaview.RetryViewController;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import playback.MediaErrorListener;
import playback.MediaState;
import playback.MediaStateCallback;
import playback.MediaViewConfig;
import playback.PlaybackStateListener;
import playback.api.MediaConfig;
import playback.control.PlaybackComponent;
import playback.control.PlaybackController;

public final class MediaPlaybackController implements PlaybackController {

  public final BaseMediaViewController controller;
  public final MediaStateCallback mediaListener;
  public final RetryViewController retryView;
  public final LoadingViewController loadingView;
  /**
   * Read on every state update and changed only by the four lifecycle methods, so which observers
   * hear an update depends on the order of those calls.
   */
  public final List<MediaStateCallback> listeners = new ArrayList<>();

  public final List<PlaybackComponent> components;

  public MediaPlaybackController(Context context,
      MediaViewConfig config,
      MediaConfig media,
      MediaStateCallback mediaStateListener,
      MediaErrorListener errorListener
  ) {
    this.mediaListener = mediaStateListener;

    MediaStateCallback forwardingListener = new MediaStateCallback() {
      @Override
      public void onMediaStateUpdate(String mediaId, MediaState state) {
        for (MediaStateCallback listener : listeners) {
          listener.onMediaStateUpdate(mediaId, state);
        }
      }
    };
    PlaybackStateListener stateListener =
        new PlaybackStateListener() {
        };

    BaseMediaViewController mediaViewController;
    switch (media.type) {
      case IMAGE:
        mediaViewController = new ImageViewController(
            context, config, media,
            forwardingListener, errorListener, stateListener
        );
        break;
      case VIDEO:
        mediaViewController = new VideoViewController(context, config, media, forwardingListener, errorListener, stateListener);
        break;
      default:
        // Any media type other than IMAGE or VIDEO fails construction.
        throw new NoWhenBranchMatchedException();
    }
    this.controller = mediaViewController;
    this.loadingView = new LoadingViewController(context);
    this.retryView = new RetryViewController(context, controller);

    this.components = CollectionsKt.listOf(new PlaybackComponent[]{loadingView, retryView
    });
  }

  public void pause() {
    // The components stop receiving updates before the controller pauses, so a READY published by
    // the pause reaches only mediaListener.
    listeners.remove(loadingView.mediaStateListener);
    listeners.remove(retryView.mediaStateListener);

    controller.pause();
    for (PlaybackComponent component : components) {
      component.pause();
    }
  }

  public void start() {
    // ArrayList keeps duplicates, so they are added only when not there yet. Attached before
    // controller.start() so PLAYING reaches the components.
    if (!listeners.contains(loadingView.mediaStateListener)) {
      listeners.add(loadingView.mediaStateListener);
      listeners.add(retryView.mediaStateListener);
    }

    controller.start();
    for (PlaybackComponent component : components) {
      // Each component also gets the current state directly, which covers the case where start
      // changed nothing and so sent no update.
      component.onMediaStateChanged(controller.state);
    }
  }

  public void prepare() {
      // No contains check here, so two prepare calls without a release in between deliver each
      // update twice to mediaListener.
      listeners.add(mediaListener);
      controller.prepare();
    for (PlaybackComponent component : components) {
      component.prepare();
    }
  }

  public void release() {
      listeners.remove(mediaListener);
      controller.release();
    for (PlaybackComponent component : components) {
      component.release();
    }
  }
}
