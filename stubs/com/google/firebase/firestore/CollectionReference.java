/*
 * Stand-in for Cloud Firestore's CollectionReference (Firebase is not served here): a collection
 * path in the in-memory store of the FirebaseFirestore stand-in.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        // The segment count is not checked here. The library throws IllegalArgumentException
        // unless the result is a document path, that is, an even number of segments.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** The documents directly in this collection: those written here, then those only the server holds. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        String prefix = path + "/";
        Object served = firestore.fetch(path);
        synchronized (firestore.documents) {
            for (Map.Entry<String, Object> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                    documents.add(new DocumentSnapshot(key.substring(prefix.length()), entry.getValue()));
                }
            }
            if (served instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) served).entrySet()) {
                    if (!firestore.documents.containsKey(prefix + entry.getKey())) {
                        documents.add(new DocumentSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
                    }
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
