/*
 * Immutable description of one media item; url and dataSpec go to the PlaybackSource superclass,
 * and id, type, duration and loop are kept here.
 */
package playback.api;

import ea.PlaybackSource;

/** A media item to play: an image shown for duration ms, or a video; loop repeats it. */
public final class MediaConfig extends PlaybackSource {
    public enum Type {
        IMAGE,
        VIDEO
    }

    public final String id;
    public final Type type;
    public final long duration;
    public final boolean loop;

    public MediaConfig(String id, Type type, String url, Object dataSpec, long duration, boolean loop) {
        super(url, dataSpec);
        this.id = id;
        this.type = type;
        this.duration = duration;
        this.loop = loop;
    }
}
