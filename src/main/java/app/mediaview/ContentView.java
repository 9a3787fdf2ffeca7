/*
 * Exposes a component's root View to callers, plus a helper that builds FrameLayout parameters
 * filling the parent in both dimensions.
 */
package app.mediaview;

import android.view.View;
import android.widget.FrameLayout;

public interface ContentView {
	View getView();

	static final class LayoutParamsFactory {
		public static FrameLayout.LayoutParams createMatchParentParams() {
			return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		}
	}
}
