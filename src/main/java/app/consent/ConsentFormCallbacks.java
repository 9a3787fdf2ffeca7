/*
 * Groups a nested load callback whose one method receives a ConsentFormError.
 */
package app.consent;

public interface ConsentFormCallbacks {
	interface ConsentFormLoadCallback {
		void onLoaded(final ConsentFormError error);
	}
}
