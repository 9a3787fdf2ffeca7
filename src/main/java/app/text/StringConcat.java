/*
 * No separator is added, so the prefix must carry its own trailing underscore.
 */
package app.text;

/**
 * Builds a preferences key such as "todo_prefs_42" from a prefix and a widget id.
 */
public class StringConcat {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
