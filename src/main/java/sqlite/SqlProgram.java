/*
 * One-method contract that lets query code release a compiled program without knowing what backs
 * it.
 */
package sqlite;

/** A compiled or recorded SQL program that is closed after use. */
public interface SqlProgram {
    void close();
}
