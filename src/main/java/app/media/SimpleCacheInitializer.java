/*
 * Produces the disk-backed Media3 SimpleCache for playback. It creates the cache at most once per
 * process and keeps it in the static field i0_2.J, using double-checked locking on i0_2.K so that
 * concurrent first calls build only one cache.
 */
package app.media;

import android.content.Context;

import com.google.android.play.core.assetpacks.i0_2;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

import functions.Producer;
import runtime.LambdaBase;

public final class SimpleCacheInitializer extends LambdaBase implements Producer {
  public final Context context;

  @Override
  public Object invoke() {
    i0_2 lock = i0_2.K;
    Context context = this.context;
    SimpleCache cache = i0_2.J;
    // The cache is shared process-wide and created only once.
    if (cache == null) {
      synchronized (lock) {
        // Re-read inside the lock so a second thread reuses the cache the first one stored.
        cache = i0_2.J;
        if (cache == null) {
          // Entries live in a snap folder under the app cache directory. The evictor drops the
          // least recently used ones once the total exceeds 52428800 bytes (50 × 1024 × 1024), and
          // the cache index is kept in a standalone database.
          SimpleCache created = new SimpleCache(new File(context.getCacheDir(), "snap"), new LeastRecentlyUsedCacheEvictor((long)52428800), new StandaloneDatabaseProvider(context));
          i0_2.J = created;
          cache = created;
        }
      }
    }

    return cache;
  }

  public SimpleCacheInitializer(Context context) {
    super(0);
    this.context = context;
  }
}
