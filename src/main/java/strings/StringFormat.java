/*
 * Joins two strings with String.concat; a null first argument throws NullPointerException.
 */
package strings;

/** String joining shared by the report readers. */
public final class StringFormat {

    private StringFormat() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
