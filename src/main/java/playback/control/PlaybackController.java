package playback.control;

/** The same controller as playback.PlaybackController under its other name. */
public interface PlaybackController extends playback.PlaybackController {
}
