/*
 * Holds the parsers, cache, byte array pool and content resolver that image loading works with,
 * plus a fixed set of options.
 */
package app.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import helpers.ArrayUtils;

public class ImageDataLoader {
  public final ArrayUtils options;

  public final List<ImageHeaderParser> parsers;
  public final DataCache dataCache;
  public final ArrayPool arrayPool;
  public final ContentResolver contentResolver;

  public static final ArrayUtils DEFAULT_OPTIONS = new ArrayUtils();

  public ImageDataLoader(List<ImageHeaderParser> parsers,
      DataCache dataCache,
      ArrayPool arrayPool,
      ContentResolver contentResolver) {
    // Every loader gets the same static DEFAULT_OPTIONS instance rather than one passed in.
    this.options = DEFAULT_OPTIONS;
    this.dataCache = dataCache;
    this.arrayPool = arrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
