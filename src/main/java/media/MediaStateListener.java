package media;

import playback.MediaStateCallback;

/** The same listener as playback.MediaStateCallback under its other name. */
public interface MediaStateListener extends MediaStateCallback {
}
