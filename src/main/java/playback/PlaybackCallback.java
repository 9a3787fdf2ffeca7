package playback;

/** Set in MediaViewConfig.playbackCallback while a video plays, cleared on pause. */
public interface PlaybackCallback {
}
