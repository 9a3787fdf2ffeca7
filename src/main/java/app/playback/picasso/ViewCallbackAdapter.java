/*
 * Forwards Picasso's callback for a load into an ImageView to the caller's PlaybackCallback
 * unchanged; fetchInto attaches it, while plain fetches use RequestCallbackAdapter.
 */
package app.playback.picasso;

import com.squareup.picasso.Callback;

import media.PlaybackCallback;

public final class ViewCallbackAdapter implements Callback {

      public final PlaybackCallback callback;


      @Override
      public void onError(Exception e) {
            this.callback.onError(e);
      }

      @Override
      public void onSuccess() {
            this.callback.onSuccess();
      }

      public ViewCallbackAdapter(PlaybackCallback callback) {
            this.callback = callback;
      }
}
