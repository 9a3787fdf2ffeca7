package playback;

/** Handed to the image and video controllers along with the state and error listeners. */
public interface PlaybackStateListener {
}
