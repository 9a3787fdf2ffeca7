package app.playback.picasso;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Builds the Picasso instance with the shared downloader and both custom handlers.
 */
public final class PicassoFactory extends Lambda implements Function0 {

      public final PlaybackImageLoader loader;
      public final Context context;


      @Override
      public Object invoke() {
            // Uses the application context passed in by the loader.
            Picasso.Builder builder = new Picasso.Builder(this.context);
            Lazy downloaderLazy = this.loader.downloader;
            KProperty[] properties = PlaybackImageLoader.delegates;
            KProperty downloaderProperty = properties[0];
            OkHttp3Downloader downloader = (OkHttp3Downloader) downloaderLazy.getValue();
            if (downloader == null) {
                  throw new IllegalArgumentException("Downloader must not be null.");
            }
            builder.downloader(downloader);
            Lazy handlerLazy = this.loader.handler;
            KProperty handlerProperty = properties[1];
            // Picasso's built-in handlers do not serve these custom schemes. Without these two
            // registrations, requests built by buildAction have no handler.
            builder.addRequestHandler((EncryptedImageRequestHandler) handlerLazy.getValue());
            builder.addRequestHandler(new LocalImageRequestHandler());
            return builder.build();
      }

      public PicassoFactory(PlaybackImageLoader loader, Context context) {
            super(0);
            this.loader = loader;
            this.context = context;
      }
}
