/*
 * Immutable outcome of a remote call: a Firestore error code, a description and the cause.
 */
package rpc;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** The status a remote call ended with. */
public final class Status {

    public final FirebaseFirestoreException.Code code;
    public final String description;
    public final Throwable cause;

    public Status(FirebaseFirestoreException.Code code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }
}
