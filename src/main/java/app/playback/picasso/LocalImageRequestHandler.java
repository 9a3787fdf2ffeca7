/*
 * Picasso handler for snap.local URIs, decoding the file named in the snap.url query parameter
 * straight into a bitmap, with no network or decryption step.
 */
package app.playback.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.util.Objects;

public final class LocalImageRequestHandler extends RequestHandler {

      @Override
      public boolean canHandleRequest(Request request) {
            return "snap.local".equals(request.uri.getScheme());
      }

      @Override
      public RequestHandler.Result load(Request request, int networkPolicy) {
            String url = request.uri.getQueryParameter("snap.url");
            if (url == null) {
                  throw new IllegalArgumentException("Uri missing URL parameter.");
            } else {
                  // The stored value is a file URL, so only its path is handed to BitmapFactory; a
                  // missing or non-image file gives null.
                  Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(url).getPath());
                  Picasso.LoadedFrom loadedFrom = Picasso.LoadedFrom.DISK;
                  // A null bitmap throws here, so an unreadable file fails the load instead of
                  // returning an empty result.
                  Objects.requireNonNull(bitmap, "bitmap == null");
                  return new RequestHandler.Result(bitmap, loadedFrom);
            }
      }
}
