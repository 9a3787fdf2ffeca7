/*
 * Forwards Picasso's fetch callback to the caller's PlaybackCallback unchanged; fetch uses it when
 * an image is only loaded into the cache, with no view to fill.
 */
package app.playback.picasso;

import com.squareup.picasso.Callback;

import media.PlaybackCallback;

public final class RequestCallbackAdapter implements Callback {

      public final PlaybackCallback callback;


      @Override
      public void onError(Exception e) {
            this.callback.onError(e);
      }

      @Override
      public void onSuccess() {
            this.callback.onSuccess();
      }

      public RequestCallbackAdapter(PlaybackCallback callback) {
            this.callback = callback;
      }
}
