/*
 * Single-method listener that is handed a ConsentFormError on consent form load failure.
 */
package app.consent;

public interface ConsentFormLoadFailureListener {
	void onConsentFormLoadFailure(final ConsentFormError error);
}
