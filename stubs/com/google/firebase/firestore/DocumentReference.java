/*
 * Stand-in for Cloud Firestore's DocumentReference (Firebase is not served here): a document path
 * in the in-memory store of the FirebaseFirestore stand-in.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        // This is unchecked here. The library throws IllegalArgumentException unless the result
        // names a collection, that is, an odd number of segments.
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        Object data;
        synchronized (firestore.documents) {
            data = firestore.documents.get(path);
        }
        if (data == null) data = firestore.fetch(path);
        return Tasks.forResult(new DocumentSnapshot(getId(), data));
    }
}
