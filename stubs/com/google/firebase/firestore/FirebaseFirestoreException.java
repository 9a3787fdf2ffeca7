// Stand-in for Cloud Firestore's exception (not served): a message, a status code and a cause.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        /**
         * Real Code has all gRPC statuses.
         */
        UNKNOWN
    }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
