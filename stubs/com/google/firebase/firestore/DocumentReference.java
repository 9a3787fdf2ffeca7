// Stand-in for Cloud Firestore's document reference (not served): the path of a document added to
// a collection, and its id, the path's last segment.
package com.google.firebase.firestore;

public class DocumentReference {
    public final String path;

    public DocumentReference(String collection, String id) {
        path = collection + "/" + id;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
