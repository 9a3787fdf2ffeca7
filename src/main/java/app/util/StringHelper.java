package app.util;

import app.text.StringConcat;

/**
 * The same concat as StringConcat, under the name the widget save tasks use.
 */
public class StringHelper extends StringConcat {
}
