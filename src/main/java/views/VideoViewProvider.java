/*
 * A one-method interface, so callers reach the View without knowing the concrete provider.
 */
package views;

import android.view.View;

/** Gives the view a video player renders into. */
public interface VideoViewProvider {
    View getVideoView();
}
