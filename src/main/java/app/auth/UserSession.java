/*
 * Resolves a sign-in credential within a session and passes the untyped request options through.
 */
package app.auth;

/** A signed-in session that resolves a credential with the request's options. */
public interface UserSession {
    Object resolve(Credential credential, Object options);
}
