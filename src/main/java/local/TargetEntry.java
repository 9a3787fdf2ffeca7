/*
 * An immutable record of a target's sequence number, snapshot versions and resume token; each
 * with* method copies it with a single value replaced.
 */
package local;

import com.google.protobuf.ByteString;

import model.Version;

/** What the local store knows about a target; the with* methods return changed copies. */
public final class TargetEntry {

    /**
     * Listen sequence number of the target.
     */
    public final long sequenceNumber;
    public final Version snapshotVersion;
    public final Version lastLimboFreeSnapshotVersion;
    /**
     * Token for resuming the target's stream.
     */
    public final ByteString resumeToken;

    public TargetEntry(long sequenceNumber, Version snapshotVersion, Version lastLimboFreeSnapshotVersion,
            ByteString resumeToken) {
        this.sequenceNumber = sequenceNumber;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
    }

    /**
     * Changes only the sequence number; the original entry stays as it was.
     */
    public TargetEntry withSequenceNumber(long number) {
        return new TargetEntry(number, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken);
    }

    /**
     * Token and snapshot version change together, so a token is never stored without its snapshot.
     * For example, withResumeToken(t, v) returns a copy holding t and v, with the same sequence
     * number and limbo-free version.
     */
    public TargetEntry withResumeToken(ByteString token, Version snapshot) {
        return new TargetEntry(sequenceNumber, snapshot, lastLimboFreeSnapshotVersion, token);
    }

    /**
     * Changes only the limbo-free snapshot version.
     */
    public TargetEntry withLastLimboFreeSnapshotVersion(Version version) {
        return new TargetEntry(sequenceNumber, snapshotVersion, version, resumeToken);
    }
}
