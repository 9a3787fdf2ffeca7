/*
 * Turns an rpc Status into a FirebaseFirestoreException by copying its description, code and cause
 * straight across, with no translation.
 */
package util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import rpc.Status;

/** Status mapping of the document writes. */
public final class FirestoreExceptions {

    private FirestoreExceptions() {
    }

    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        return new FirebaseFirestoreException(status.description, status.code, status.cause);
    }
}
