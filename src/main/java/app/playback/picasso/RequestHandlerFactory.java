/*
 * Builds the encrypted image handler for PlaybackImageLoader's handler lazy value, passing it the
 * loader's lazily created downloader so the handler and Picasso share one HTTP client and cache.
 */
package app.playback.picasso;

import com.squareup.picasso.OkHttp3Downloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestHandlerFactory extends Lambda implements Function0 {

      public final PlaybackImageLoader loader;


      @Override
      public Object invoke() {
            return new EncryptedImageRequestHandler((OkHttp3Downloader) this.loader.downloader.getValue());
      }

      public RequestHandlerFactory(PlaybackImageLoader loader) {
            super(0);
            this.loader = loader;
      }
}
