/*
 * Picasso request handler that fetches remote images for the unencrypted and CBC-encrypted schemes
 * through the shared downloader and, for the encrypted one, decrypts the body as a stream. load
 * picks the UriScheme from the URI's scheme, reads the real address from the snap.url query
 * parameter, requests it with a one-day cache lifetime, and hands Picasso a Source tagged with
 * where it came from. Any failure, checked or not, leaves load through sneakyThrow as the same
 * exception.
 */
package app.playback.picasso;

import android.net.Uri;


import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import crypto.CbcDecrypter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import media.Decrypter;

import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Okio;
import okio.Source;

import scheme.UriScheme;

public final class EncryptedImageRequestHandler extends RequestHandler {

      /**
       * Same lazily created downloader that Picasso is built with, so this handler's requests go
       * through Picasso's HTTP cache.
       */
      public final Downloader client;


      /**
       * Only these two schemes are claimed; snap.local URIs fall to LocalImageRequestHandler.
       */
      @Override
      public boolean canHandleRequest(Request request) {
            String scheme = request.uri.getScheme();
            return "snap.cbc.encrypted".equals(scheme) || "snap.unencrypted".equals(scheme);
      }

      @Override
      public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
            try {
                  Picasso.LoadedFrom disk = Picasso.LoadedFrom.DISK;
                  Uri uri = request.uri;
                  String scheme = uri.getScheme();
                  // Starts from the unencrypted scheme and switches only when the scheme differs;
                  // canHandleRequest has already filtered, so the throw below only guards direct
                  // calls.
                  UriScheme uriScheme = UnencryptedUriScheme.instance;
                  if (!"snap.unencrypted".equals(scheme)) {
                        uriScheme = CbcUriScheme.instance;
                        if (!"snap.cbc.encrypted".equals(scheme)) {
                              throw new IllegalArgumentException("SnapImageRequestHandler does not support " + scheme);
                        }
                  }

                  String url = uri.getQueryParameter("snap.url");
                  if (url == null) {
                        throw new IllegalArgumentException("Uri missing URL parameter.");
                  }
                  // Responses stay fresh in the HTTP cache for one day
                  // One day is 86,400 seconds, well under Integer.MAX_VALUE, so the clamp never
                  // alters it.
                  long maxAge = TimeUnit.DAYS.toSeconds(1);
                  int maxAgeSeconds = maxAge <= Integer.MAX_VALUE ? (int) maxAge : Integer.MAX_VALUE;
                  CacheControl cacheControl = new CacheControl.Builder().maxAge(maxAgeSeconds, TimeUnit.SECONDS).build();
                  okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                  requestBuilder.url(url);
                  requestBuilder.cacheControl(cacheControl);
                  okhttp3.Request httpRequest = requestBuilder.build();
                  Response response = this.client.load(httpRequest);
                  ResponseBody body = response.body();
                  if (response.isSuccessful() && body != null) {
                        Picasso.LoadedFrom loadedFrom;
                        // A response with a cache response counts as a disk load for Picasso; a
                        // pure network response has none.
                        if (response.cacheResponse() == null) {
                              loadedFrom = Picasso.LoadedFrom.NETWORK;
                        } else {
                              loadedFrom = disk;
                        }

                        // An empty cached body holds no image, so it is closed and rejected; an
                        // empty network body is not checked here.
                        if (loadedFrom == disk && body.contentLength() == 0L) {
                              body.close();
                              throw new IOException("Received response with 0 content-length header.");
                        }

                        Source source = body.source();
                        // Null for the unencrypted scheme, so its body passes through as is; for
                        // CBC a URI missing key or IV throws here.
                        Decrypter decrypter = uriScheme.parseDecrypter(uri);
                        if (decrypter != null) {
                              InputStream stream = body.source().inputStream();
                              // The cast holds because, of the two schemes this handler accepts,
                              // only CbcUriScheme returns a non-null decrypter.
                              CbcDecrypter cbcDecrypter = (CbcDecrypter) decrypter;
                              Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                              // The body is decrypted as Picasso reads it, so padding errors
                              // appear during decoding, not here.
                              cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cbcDecrypter.keyBytes, "AES"), new IvParameterSpec(cbcDecrypter.ivBytes));
                              source = Okio.source(new CipherInputStream(stream, cipher));
                        }

                        return new RequestHandler.Result(source, loadedFrom);
                  }

                  // Closing the failed body releases its connection before the status is thrown,
                  // for example "HTTP with response 404".
                  if (body != null) {
                        body.close();
                  }

                  throw new IOException("HTTP with response " + response.code());
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }

      public EncryptedImageRequestHandler(Downloader client) {
            this.client = client;
      }

      // Rethrows checked exceptions without declaring them
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
      }
}
