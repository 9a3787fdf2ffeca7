/*
 * Implements the app's ImageLoader on Picasso by turning each PlaybackRequest into a custom-scheme
 * URI that the registered request handlers understand. buildAction chooses the scheme, builds the
 * URI and starts a Picasso load; fetch and fetchInto attach adapters that pass Picasso's callbacks
 * on to the caller's PlaybackCallback. The downloader, handler and Picasso are created lazily on
 * first use, and a single shared loader comes from Factory.getInstance.
 */
package app.playback.picasso;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.webkit.URLUtil;
import android.widget.ImageView;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;

import crypto.CbcDecrypter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import media.Decrypter;
import media.ImageLoader;
import media.PlaybackCallback;
import media.PlaybackRequest;

import scheme.UriScheme;


public final class PlaybackImageLoader implements ImageLoader {

      public static final Factory companion;
      /**
       * Volatile so the unlocked first read in getInstance sees a fully built loader published by
       * another thread.
       */
      public static volatile PlaybackImageLoader instance;
      public final Lazy downloader;
      public final Lazy handler;
      public final Lazy picasso;

      static {
            companion = new Factory(null);
      }

      /**
       * The factories only capture this, so nothing is built here; the first cancelRequest or
       * buildAction forces Picasso, which forces the other two.
       */
      public PlaybackImageLoader(Context context, DefaultConstructorMarker marker) {
            this.downloader = LazyKt.lazy(new CacheFactory(context));
            this.handler = LazyKt.lazy(new RequestHandlerFactory(this));
            this.picasso = LazyKt.lazy(new PicassoFactory(this, context));
      }

      @Override
      public void cancelRequest(ImageView imageView) {
            ((Picasso) this.picasso.getValue()).cancelRequest(imageView);
      }

      public final RequestCreator buildAction(PlaybackRequest request) {
            UriScheme uriScheme;
            // File URLs take the local scheme before the decrypter is looked at, so they are never
            // decrypted.
            if (URLUtil.isFileUrl(request.uri)) {
                  uriScheme = LocalFileUriScheme.instance;
            } else {
                  Decrypter decrypter = request.decrypter;
                  if (decrypter instanceof CbcDecrypter) {
                        uriScheme = CbcUriScheme.instance;
                  } else {
                        // Decrypters other than CBC have no scheme; only a null decrypter means a
                        // plain remote image.
                        if (decrypter != null) {
                              throw new IllegalArgumentException("UriScheme for Decrypter is not implemented");
                        }

                        uriScheme = UnencryptedUriScheme.instance;
                  }
            }

            Uri uri = uriScheme.buildUri(request);
            return ((Picasso) this.picasso.getValue()).load(uri);
      }

      @Override
      public void fetch(PlaybackRequest request, PlaybackCallback callback) {
            this.buildAction(request).fetch(new RequestCallbackAdapter(callback));
      }

      @Override
      public void fetchInto(PlaybackRequest request, ImageView imageView, PlaybackCallback callback) {
            this.buildAction(request).into(imageView, new ViewCallbackAdapter(callback));
      }

      public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        public final PlaybackImageLoader getInstance(Context context) {
            PlaybackImageLoader loader = instance;
            if (loader == null) {
              synchronized (this) {
                loader = instance;
                if (loader == null) {
                        // The application context is kept because the loader lives in a static
                        // field; later calls return this loader and ignore their own context.
                        loader = new PlaybackImageLoader(context.getApplicationContext(), null);
                        instance = loader;
                  }
               }
            }

            return loader;
         }
      }
}
