/*
 * Both listener methods end by capturing the whole view and passing the bitmap to the callback, so
 * the callback receives exactly one bitmap per finished load. Each returns false, which tells
 * Glide that the event was not consumed, so Glide's usual target handling still runs.
 */
package app.widget3;

import app.widget.WidgetUtils;
import app.widget2.BitmapCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load listener that renders the given view to a bitmap once loading ends,
 * whether it succeeded or failed, and hands it to the callback.
 */
public class WidgetImageListener implements RequestListener {
    public final View view;
    public final BitmapCallback callback;
    public final ImageView imageView;

    public WidgetImageListener(View view, BitmapCallback callback, ImageView imageView) {
        this.view = view;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // No image has been set at this point, so the capture shows the view exactly as it
        // currently stands.
        Bitmap bitmap = WidgetUtils.viewToBitmap(this.view);
        this.callback.onBitmapReady(bitmap);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The drawable is set before the capture, so the bitmap shows the loaded image only if
        // imageView lies inside view.
        this.imageView.setImageDrawable(drawable);
        Bitmap bitmap = WidgetUtils.viewToBitmap(this.view);
        this.callback.onBitmapReady(bitmap);
        return false;
    }
}
