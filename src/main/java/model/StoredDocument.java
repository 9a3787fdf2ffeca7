/*
 * Immutable record of a remote document whose int state drives the three query methods, each of
 * which compares it against INVALID, FOUND or MISSING.
 */
package model;

/**
 * A document as the remote store holds it: found (exists), known missing, or not known at all
 * (invalid); version is its last change, remoteVersion the snapshot it was read at.
 */
public final class StoredDocument {

    public static final int INVALID = 0;
    public static final int FOUND = 1;
    public static final int MISSING = 2;

    public final DocKey key;
    public final Version version;
    public final Version remoteVersion;
    /**
     * The constructor does not check this value: one outside 0 to 2 makes isValid true while
     * exists and isMissing both stay false.
     */
    private final int state;
    private final boolean pendingWrites;

    public StoredDocument(DocKey key, Version version, Version remoteVersion, int state, boolean pendingWrites) {
        this.key = key;
        this.version = version;
        this.remoteVersion = remoteVersion;
        this.state = state;
        this.pendingWrites = pendingWrites;
    }

    public boolean exists() {
        return state == FOUND;
    }

    public boolean isMissing() {
        return state == MISSING;
    }

    public boolean isValid() {
        return state != INVALID;
    }

    public boolean hasPendingWrites() {
        return pendingWrites;
    }
}
