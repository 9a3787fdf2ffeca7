/*
 * Final fields describing one binary image from a crash report.
 */
package app.crashreport.model;

/** A binary image loaded in the crashed process: where it sits, its size, name and build uuid. */
public final class LoadedImageInfo {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    /**
     * The boxed longs are unboxed here, so a null base address or size throws
     * NullPointerException; uuid may be null.
     */
    public LoadedImageInfo(Long baseAddress, Long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
