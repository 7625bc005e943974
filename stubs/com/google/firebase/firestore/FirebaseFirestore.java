/*
 * Stand-in for Cloud Firestore (Firebase is not served here; Firestore can't be had). An in-memory
 * document store for this process; a document not written here is read from the project's server
 * (the backend stand-in at the wallet.server setting serves it under /firestore/, a collection as
 * an object of document id -> fields), else not found.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Documents are held only in this process, with no disk cache and no sync. The Android library
 * persists documents locally by default and syncs them with the backend.
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path -> the data set on it (a Map or an object). */
    final Map<String, Object> documents = new LinkedHashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The fields of a document (or a collection's documents) the server holds, or null (none, or no server set). */
    Object fetch(String path) {
        String server = System.getProperty("wallet.server");
        if (server == null) return null;
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(server.replaceAll("/+$", "") + "/firestore/" + path).openConnection();
            if (connection.getResponseCode() != 200) return null;
            try (okio.BufferedSource body = okio.Okio.buffer(okio.Okio.source(connection.getInputStream()))) {
                return new com.squareup.moshi.Moshi.Builder().build().adapter(Map.class).fromJson(body);
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function on a new batch, then commits the batch. */
    public Task<Void> runBatch(WriteBatch.Function batchFunction) {
        WriteBatch batch = batch();
        batchFunction.apply(batch);
        return batch.commit();
    }
}
