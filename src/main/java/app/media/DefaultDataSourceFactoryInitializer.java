/*
 * Creates the upstream data source factory for playback from the stored context. Requests carry a
 * user agent that Media3's Util.getUserAgent builds from that context and PlaybackCore.cacheName.
 */
package app.media;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;

import functions.Producer;
import runtime.LambdaBase;

public final class DefaultDataSourceFactoryInitializer extends LambdaBase implements Producer {
  public final Context context;

  @Override
  public Object invoke() {    
	Context context;
    // The assignment inside the argument list makes both arguments use the same field value.
    return new DefaultDataSourceFactory(context = this.context, Util.getUserAgent(context, PlaybackCore.cacheName));
  }

  public DefaultDataSourceFactoryInitializer(Context context) {
    super(0);
    this.context = context;
  }
}
