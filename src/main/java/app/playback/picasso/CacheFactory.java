/*
 * Supplies the OkHttp downloader for PlaybackImageLoader's lazy downloader value, so each loader
 * builds exactly one, from the given context, and shares it with Picasso and the encrypted
 * handler.
 */
package app.playback.picasso;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {

   public final Context context;


   public CacheFactory(Context context) {
      super(0);
      this.context = context;
   }

   // 50 MiB HTTP cache
   @Override
   public Object invoke() {
      return new OkHttp3Downloader(this.context, 52428800L);
   }
}
