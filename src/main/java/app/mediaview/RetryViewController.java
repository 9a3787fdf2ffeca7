/*
 * Shows an inflated retry layout when playback reports ERROR and hides it for other states or on
 * pause; its button asks the playback controller to load the media again. Two paths update the
 * view: the listener hides it on any non-error state, while onMediaStateChanged only shows it.
 */
package app.mediaview;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.belrorix.adkit.internal.Wk;

import playback.MediaState;
import media.MediaStateListener;
import playback.DefaultPlaybackController;
import playback.PlaybackController;
import player.PlayerComponent;

public final class RetryViewController implements PlayerComponent, ContentView {
	public final PlaybackController controller;
	public final View view;
	public final MediaStateListener mediaStateListener;

	/**
	 * controller must be a DefaultPlaybackController, or clicking retry throws ClassCastException.
	 */
	public RetryViewController(final Context context, final PlaybackController controller) {
		this.controller = controller;
		this.view = View.inflate(context, Wk.n.l(), null);

		final Button retryButton = view.findViewById(Wk.n.j());
		this.mediaStateListener = new MediaStateListener() {
			@Override
			public void onMediaStateUpdate(final String playerId, final MediaState mediaState) {
				switch (mediaState) {
					case ERROR:
						view.setVisibility(View.VISIBLE);
						break;

					default:
						view.setVisibility(View.GONE);
						break;
				}
			}
		};
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View clicked) {
				((DefaultPlaybackController) controller).loadMedia();
			}
		});
	}

	@Override
	public void onMediaStateChanged(final MediaState state) {
		// Non-error states are ignored here, so hiding relies on the listener or pause.
		if (state == MediaState.ERROR) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void pause() {
		view.setVisibility(View.GONE);
	}

	@Override
	public void prepare() {

	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void release() {

	}
}
