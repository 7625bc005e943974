/*
 * Stand-in for Cloud Firestore's WriteBatch (Firebase is not served here): writes kept until
 * commit, then applied together to the in-memory store.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    private final FirebaseFirestore firestore;
    private final Map<String, Object> pending = new LinkedHashMap<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        // The object itself is kept, so later changes to it reach the store. The library converts
        // the data when set is called.
        pending.put(documentRef.path, data);
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore.documents) {
            firestore.documents.putAll(pending);
        }
        pending.clear();
        return Tasks.forResult(null);
    }
}
