package app.media;

import com.belrorix.adkit.internal.X4;
import com.belrorix.adkit.internal.o9;
import com.belrorix.adkit.internal.vm;

import core.LazyValue;
import functions.Producer;
import reflection.PropertyInfo;
import runtime.LambdaBase;

/**
 * Builds an X4 from the shared cache and the upstream factory, forcing both of those delegates on
 * first use.
 */
public final class CacheDataSourceFactoryInitializer extends LambdaBase implements Producer {
  public final PlaybackCore playbackCore;

  @Override
  public Object invoke() {
    LazyValue exoplayerCache = this.playbackCore.exoplayerCache$delegate;
    PropertyInfo[] properties = PlaybackCore.delegatedProperties;
    // Indices 0 and 1 must match the order set in PlaybackCore.delegatedProperties.
    PropertyInfo exoplayerCacheProperty = properties[0];
    vm cache = (vm) exoplayerCache.getValue();
    LazyValue defaultDataSourceFactory = this.playbackCore.defaultDataSourceFactory$delegate;
    PropertyInfo defaultDataSourceFactoryProperty = properties[1];
    o9 upstreamFactory = (o9) defaultDataSourceFactory.getValue();
    return new X4(cache, upstreamFactory);
  }

  public CacheDataSourceFactoryInitializer(PlaybackCore playbackCore) {
    super(0);
    this.playbackCore = playbackCore;
  }
}
