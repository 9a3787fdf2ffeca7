/*
 * Single-method listener that receives a ConsentFormError as the consent form's result.
 */
package app.consent;

public interface ConsentFormResultListener {
	void onResult(final ConsentFormError error);
}
