/*
 * Declares the write modes; DEFAULT is the only constant.
 */
package document;

/** How a write request is carried out. */
public enum Mode {
    DEFAULT
}
