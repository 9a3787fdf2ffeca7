/*
 * Builds the cache-backed data source factory on demand. It pulls the shared SimpleCache and the
 * default upstream factory from the owning PlaybackCore's lazy values, which creates them if they
 * do not exist yet. It then wires both into a CacheDataSource.Factory, so reads go through the
 * cache and fall back to the upstream factory.
 */
package app.media;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import core.LazyValue;
import functions.Producer;
import runtime.LambdaBase;

public final class CacheDataSourceFactoryInitializer extends LambdaBase implements Producer {
  public final PlaybackCore playbackCore;

  @Override
  public Object invoke() {
    LazyValue exoplayerCache = this.playbackCore.exoplayerCacheLazy;
    SimpleCache cache = (SimpleCache) exoplayerCache.getValue();
    LazyValue defaultDataSourceFactory = this.playbackCore.defaultDataSourceFactoryLazy;
    DataSource.Factory upstreamFactory = (DataSource.Factory) defaultDataSourceFactory.getValue();
    return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory);
  }

  public CacheDataSourceFactoryInitializer(PlaybackCore playbackCore) {
    super(0);
    this.playbackCore = playbackCore;
  }
}
