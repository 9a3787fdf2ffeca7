package app.widget3;

import app.widget.WidgetUtils;
import app.widget2.BitmapCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import loadengine.LoadException;
import loadrequest.LoadListener;
import loadsource.DataOrigin;
import loadtarget.LoadTarget;

/**
 * Image load listener that renders the given view to a bitmap once loading ends,
 * whether it succeeded or failed, and hands it to the callback.
 */
public class WidgetImageListener implements LoadListener {
    public final View view;
    public final BitmapCallback callback;
    public final ImageView imageView;

    public WidgetImageListener(View view, BitmapCallback callback, ImageView imageView) {
        this.view = view;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(LoadException r, Object model, LoadTarget target, boolean isFirstResource) {
        Bitmap bitmap = WidgetUtils.viewToBitmap(this.view);
        this.callback.onBitmapReady(bitmap);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, LoadTarget target, DataOrigin dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The drawable is set before rendering so the snapshot includes the loaded image. Both
        // handlers return false.
        this.imageView.setImageDrawable(drawable);
        Bitmap bitmap = WidgetUtils.viewToBitmap(this.view);
        this.callback.onBitmapReady(bitmap);
        return false;
    }
}
