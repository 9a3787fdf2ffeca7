/*
 * A walk starts at getFirstPage and steps with getPageInDirection until that returns null.
 */
package pages;

/** A sequence of pages walked from the first one in either direction. */
public interface PageSource {
    Page getFirstPage();

    /** The page next to page in direction, or null at the end. */
    Page getPageInDirection(Page page, Direction direction);
}
