package app.playback.picasso;

import com.squareup.picasso.OkHttp3Downloader;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Builds the handler for remote schemes over the loader's own downloader, so Picasso and this
 * handler share one HTTP cache.
 */
public final class RequestHandlerFactory extends Lambda implements Function0 {

      public final PlaybackImageLoader loader;


      @Override
      public Object invoke() {
            Lazy downloaderLazy = this.loader.downloader;
            KProperty property = PlaybackImageLoader.delegates[0];
            OkHttp3Downloader downloader = (OkHttp3Downloader) downloaderLazy.getValue();
            return new EncryptedImageRequestHandler(downloader);
      }

      public RequestHandlerFactory(PlaybackImageLoader loader) {
            super(0);
            this.loader = loader;
      }
}
