/*
 * Error value type constructed from an integer code and a message string.
 */
package app.consent;

public class ConsentFormError {
	public ConsentFormError(final int code, final String message) {
	}
}
