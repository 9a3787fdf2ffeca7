/*
 * Shows a centered white spinner inside a FrameLayout while playback prepares, after a 200 ms
 * delay that lets a short preparation end before it appears, and hides it at once on stop states
 * or pause. The visibility field carries the requested state between the state callbacks and the
 * delayed task. prepare must run first to attach the spinner.
 */
package app.mediaview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belrorix.adkit.internal.N4;
import com.belrorix.adkit.internal.Wk;

import playback.MediaState;
import media.MediaStateListener;
import player.PlayerComponent;
import widget.SpinnerView;

public final class LoadingViewController implements PlayerComponent, ContentView {
	public final FrameLayout container;
	public final SpinnerView spinner;
	public final Runnable applyVisibilityTask;
	public final MediaStateListener mediaStateListener;

	/**
	 * This is the desired spinner visibility. The view only follows it when applyVisibilityTask runs
	 * or when a stop state hides it directly.
	 */
	public int visibility;

	public LoadingViewController(final Context context) {
		this.container = new FrameLayout(context);
		this.spinner = new SpinnerView(context, null, 2);

		this.visibility = View.GONE;
		this.mediaStateListener = new MediaStateListener() {
			@Override
			public void onMediaStateUpdate(final String playerId, final MediaState mediaState) {
				// Dispatches on ordinal: 1 schedules the spinner, 2 through 4 hide it immediately,
				// and any other ordinal leaves it unchanged.
				switch (mediaState.ordinal()) {
					case 1:
						// The guard keeps repeated ordinal-1 updates from posting the task again
						// while one is already requested.
						if (visibility != View.VISIBLE) {
							visibility = View.VISIBLE;

							container.postDelayed(applyVisibilityTask, 200L);
						}
						break;

					case 2:
					case 3:
					case 4:
						visibility = View.GONE;
						// Cancelling the pending task stops it from showing the spinner after this
						// hide.
						container.removeCallbacks(applyVisibilityTask);
						spinner.setVisibility(View.GONE);
						break;
				}
			}
		};
		this.applyVisibilityTask = new Runnable() {
			@Override
			public final void run() {
				// Applies whatever visibility is requested at run time; a non-VISIBLE value is
				// also logged when N4.g.a() is true.
				if ((visibility != View.VISIBLE) && N4.g.a()) {
					Log.w("LoadingViewController", "Spinner desired visibility is GONE");
				}
				spinner.setVisibility(visibility);
			}
		};
	}

	@Override
	public void onMediaStateChanged(final MediaState state) {
		// Same scheduling as ordinal 1 in the listener, reached through the PlayerComponent
		// PREPARING state.
		if ((state == MediaState.PREPARING) && (visibility != View.VISIBLE)) {
			visibility = View.VISIBLE;
			container.postDelayed(applyVisibilityTask, 200L);
		}
	}

	@Override
	public void pause() {
		visibility = View.GONE;
		container.removeCallbacks(applyVisibilityTask);
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void prepare() {
		// The spinner is sized square from a dimension resource and centered, starting hidden
		// until the delayed task shows it.
		final int size = container.getContext().getResources().getDimensionPixelSize(Wk.n.k());
		container.addView(spinner, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		spinner.setVisibility(View.GONE);
		spinner.setColor(Color.WHITE);
	}

	@Override
	public View getView() {
		return container;
	}

	@Override
	public void release() {
		container.removeAllViews();
	}
}
