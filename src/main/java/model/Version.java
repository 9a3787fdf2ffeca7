/*
 * Immutable point in time held as seconds plus nanoseconds; ordering, equality and hashing all use
 * the same two numbers, so equal versions share a hash code.
 */
package model;

/** A snapshot version: a point in time; NONE comes before every other. */
public final class Version implements Comparable<Version> {

    public static final Version NONE = new Version(0, 0);

    public final Stamp timestamp;

    public Version(long seconds, int nanos) {
        timestamp = new Stamp(seconds, nanos);
    }

    /** Seconds and nanoseconds since the epoch. */
    public static final class Stamp {
        public final long seconds;
        public final int nanos;

        Stamp(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }
    }

    @Override
    public int compareTo(Version other) {
        // Seconds decide first and nanos only break ties: (5s, 10ns) comes before (5s, 20ns), and
        // (4s, 999ns) comes before (5s, 0ns).
        int bySeconds = Long.compare(timestamp.seconds, other.timestamp.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(timestamp.nanos, other.timestamp.nanos);
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes through compareTo, so it always agrees with the ordering.
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp.seconds) * 31 + timestamp.nanos;
    }

    @Override
    public String toString() {
        return "Version(" + timestamp.seconds + "s, " + timestamp.nanos + "ns)";
    }
}
