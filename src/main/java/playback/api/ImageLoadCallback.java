package playback.api;

import media.PlaybackCallback;

/** The same callback as media.PlaybackCallback under its other name. */
public interface ImageLoadCallback extends PlaybackCallback {
}
