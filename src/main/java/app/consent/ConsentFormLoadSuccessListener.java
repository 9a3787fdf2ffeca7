/*
 * Single-method listener that is handed the ConsentFormCallbacks object on load success.
 */
package app.consent;

public interface ConsentFormLoadSuccessListener {
	void onConsentFormLoadSuccess(final ConsentFormCallbacks callbacks);
}
