/*
 * Turns a stored row's id and blob into an object.
 */
package local;

/** Decodes a stored row: its id and its blob. */
public interface BlobDecoder {
    Object decode(int id, byte[] blob);
}
