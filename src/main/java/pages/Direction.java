/*
 * The two directions a PageSource can be walked in from a page.
 */
package pages;

/** Which way to move from a page. */
public enum Direction {
    FORWARD,
    BACKWARD
}
