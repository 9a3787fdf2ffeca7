package mediaview;

import playback.DefaultPlaybackController;

/** The lifecycle of an image or video view controller: prepare, start, pause, release and loadMedia. */
public interface MediaViewLifecycle extends DefaultPlaybackController {
}
