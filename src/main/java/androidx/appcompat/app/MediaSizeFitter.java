/*
 * Builds centered FrameLayout parameters that scale media to fit a view at the media's own aspect
 * ratio. Each constructor sets either the Context or the analytics connector and leaves the other
 * null.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import analytics.AnalyticsConnector;

/**
 * Fits a media size into a view: the largest size of the media's aspect ratio inside the view,
 * centered. A view not laid out yet (size 0) counts as the screen.
 */
public class MediaSizeFitter {
    public final Context context;

    /** Set when this is the crash reporter's origin logger, which logs through analytics. */
    public final AnalyticsConnector connector;

    public MediaSizeFitter(Context context) {
        this.context = context;
        this.connector = null;
    }

    public MediaSizeFitter(AnalyticsConnector connector) {
        this.context = null;
        this.connector = connector;
    }

    public FrameLayout.LayoutParams fitLayoutParams(int mediaWidth, int mediaHeight, int viewWidth, int viewHeight) {
        // A zero or negative view size is replaced by the display size, which is read through the
        // Context, so this path needs the Context constructor.
        if (viewWidth <= 0 || viewHeight <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            viewWidth = metrics.widthPixels;
            viewHeight = metrics.heightPixels;
        }
        // Without a media size there is no ratio to keep, so the media fills its parent.
        if (mediaWidth <= 0 || mediaHeight <= 0) {
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        }
        // The smaller ratio makes the tighter side fit exactly: 1920x1080 media in a 1080x1920
        // view gives min(0.5625, 1.78) = 0.5625, hence 1080x608 after rounding.
        float scale = Math.min((float) viewWidth / mediaWidth, (float) viewHeight / mediaHeight);
        return new FrameLayout.LayoutParams(Math.round(mediaWidth * scale), Math.round(mediaHeight * scale), Gravity.CENTER);
    }
}
