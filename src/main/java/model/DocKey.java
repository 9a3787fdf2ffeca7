/*
 * A DocumentKey subtype under another name, built from a path.
 */
package model;

/** A document key as the remote-change code names it; equal to a DocumentKey of the same path. */
public final class DocKey extends DocumentKey {

    public DocKey(String path) {
        super(path);
    }
}
