/*
 * Carries a sign-in request's options as one untyped final reference.
 */
package app.auth.flow;

/** A sign-in request and its options. */
public final class AuthRequest {

    public final Object options;

    public AuthRequest(Object options) {
        this.options = options;
    }
}
