// Stand-in for the ad kit's video render listener (not served).
package com.belrorix.adkit.internal;

public interface tr {
    void onSurfaceSizeChanged(int width, int height);

    void onRenderedFirstFrame();

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
