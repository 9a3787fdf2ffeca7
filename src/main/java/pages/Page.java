/*
 * Holds only the id a page is known by.
 */
package pages;

/** A page of a paged source, known by its id. */
public class Page {
    public final String id;

    public Page(String id) {
        this.id = id;
    }
}
