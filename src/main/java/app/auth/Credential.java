package app.auth;

/** Marks a sign-in credential. */
public interface Credential {
}
