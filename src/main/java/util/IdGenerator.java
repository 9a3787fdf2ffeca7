package util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.security.SecureRandom;
import java.util.Random;

import rpc.Status;

/** Random source and status mapping of the document writes. */
public final class IdGenerator {

    public static final Random random = new SecureRandom();

    private IdGenerator() {
    }

    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        return new FirebaseFirestoreException(status.description, status.code, status.cause);
    }
}
