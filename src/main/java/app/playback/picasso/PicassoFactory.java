/*
 * Builds the Picasso instance behind PlaybackImageLoader's picasso lazy value. It reads the
 * loader's other two lazy values, so forcing picasso also forces the downloader and the encrypted
 * handler, and all three share one OkHttp3Downloader. The encrypted handler is added before the
 * local one, and the two claim different schemes.
 */
package app.playback.picasso;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PicassoFactory extends Lambda implements Function0 {

      public final PlaybackImageLoader loader;
      public final Context context;


      @Override
      public Object invoke() {
            Picasso.Builder builder = new Picasso.Builder(this.context);
            OkHttp3Downloader downloader = (OkHttp3Downloader) this.loader.downloader.getValue();
            if (downloader == null) {
                  throw new IllegalArgumentException("Downloader must not be null.");
            }
            builder.downloader(downloader);
            // The handler holds the same downloader registered above, so its fetches share
            // Picasso's HTTP cache.
            builder.addRequestHandler((EncryptedImageRequestHandler) this.loader.handler.getValue());
            builder.addRequestHandler(new LocalImageRequestHandler());
            return builder.build();
      }

      public PicassoFactory(PlaybackImageLoader loader, Context context) {
            super(0);
            this.loader = loader;
            this.context = context;
      }
}
