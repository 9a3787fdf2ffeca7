package app.loader;

/** The source of cached image data an ImageDataLoader is given. */
public interface DataCache {
}
