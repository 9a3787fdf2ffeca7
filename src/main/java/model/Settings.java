/*
 * Immutable holder for one parsed settings response: its version, how long it may be cached, an
 * absolute expiry time and two collection switches.
 */
package model;

/** Settings read from a settings response, and when they expire. */
public final class Settings {

    public final int settingsVersion;
    public final int cacheDurationSeconds;
    /**
     * An absolute instant in milliseconds, unlike cacheDurationSeconds, which is a length of time.
     */
    public final long expiresAtMillis;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public Settings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis, boolean collectReports,
            boolean collectAnrs) {
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAtMillis = expiresAtMillis;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
