/*
 * Adds each configuration map as a new document with a generated id; the write is asynchronous,
 * and its outcome goes to the two listeners.
 */
package app.widget;

import com.google.firebase.firestore.FirebaseFirestore;

import app.ads.AdapterDispatcher;
import app.callbacks.PolymorphicAdapter;

import java.util.HashMap;

/**
 * Records each saved widget configuration as a document of the "widgets" collection; success and
 * failure are logged.
 */
public class WidgetDocumentWriter {
    public void writeWidget(HashMap<String, Object> config) {
        // Returns at once without waiting for the write, so callers never see its result.
        FirebaseFirestore.getInstance().collection("widgets").add(config)
                .addOnSuccessListener(PolymorphicAdapter.DEFAULT)
                .addOnFailureListener(AdapterDispatcher.DEFAULT);
    }
}
