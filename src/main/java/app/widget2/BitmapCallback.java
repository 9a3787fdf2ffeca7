/*
 * Callback that receives a Bitmap once one is ready.
 */
package app.widget2;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);

}
