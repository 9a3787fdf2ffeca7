/*
 * Glide bitmap transformation that rounds corners with TransformationUtils.roundedCorners, drawing
 * into bitmaps taken from the pool. Glide caches transformed images, so equals, hashCode and
 * updateDiskCacheKey all key on the class name and radius. Two instances with the same radius
 * share cache entries, and different radii are kept apart.
 */
package transforms;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds a bitmap's corners by a radius in pixels. */
public final class CornerRadiusTransformation extends BitmapTransformation {
    private static final byte[] ID = "transforms.CornerRadiusTransformation".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public CornerRadiusTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerRadiusTransformation && ((CornerRadiusTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return "transforms.CornerRadiusTransformation".hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius goes in as four big-endian bytes; example: 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
