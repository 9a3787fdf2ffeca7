package player;

import playback.control.PlaybackComponent;

/** The same component as playback.control.PlaybackComponent under its other name. */
public interface PlayerComponent extends PlaybackComponent {
}
