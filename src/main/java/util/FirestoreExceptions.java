package util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import rpc.Status;

/** Status mapping of the document writes. */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        return new FirebaseFirestoreException(status.description, status.code, status.cause);
    }
}
