/*
 * Holds the process-wide playback objects as three lazy values: the disk cache, the default
 * upstream factory, and a cache-backed factory that combines them. The cache-backed factory's
 * initializer reads the other two lazy values through this instance, so requesting it creates the
 * others as needed. Provider.get hands out a single shared instance, using double-checked locking
 * on the volatile instance field.
 */
package app.media;

import android.content.Context;

import core.LazyValue;
import runtime.ConstructorMarker;
import util.Lazies;

public final class PlaybackCore {
  public final LazyValue exoplayerCacheLazy;
  public final LazyValue defaultDataSourceFactoryLazy;
  public final LazyValue cacheDataSourceFactoryLazy;

  public static final Provider Companion;

  public static String cacheName;

  public static volatile PlaybackCore instance;

  public PlaybackCore(Context context, ConstructorMarker marker) {
    this.exoplayerCacheLazy = Lazies.lazy(new SimpleCacheInitializer(context));
    this.defaultDataSourceFactoryLazy = Lazies.lazy(new DefaultDataSourceFactoryInitializer(context));
    // Passes this so the initializer can reach the other two lazy fields, which are already
    // assigned above before it can run.
    this.cacheDataSourceFactoryLazy = Lazies.lazy(new CacheDataSourceFactoryInitializer(this));
  }

  static {
    cacheName = "snap-playback-core";
    Companion = new Provider(null);
    cacheName = "snap-playback-core";
  }

  public androidx.media3.datasource.DataSource.Factory getCacheDataSourceFactory() {
    return (androidx.media3.datasource.DataSource.Factory) cacheDataSourceFactoryLazy.getValue();
  }

  public static final class Provider {
    public Provider(ConstructorMarker marker) {
    }

    // Returns the shared instance, creating it on first use.
    public final PlaybackCore get(Context context) {
      PlaybackCore core = PlaybackCore.instance;
      if (core == null) {
        synchronized (this) {
          // Re-reading under the lock means a thread that lost the race returns the instance
          // another thread already created.
          core = PlaybackCore.instance;
          if (core == null) {
            // Only the first caller's context is kept; contexts passed to later get calls are
            // ignored.
            PlaybackCore created = new PlaybackCore(context, null);
            PlaybackCore.instance = created;
            core = created;
          }
        }
      }

      return core;
    }
  }
}
