/*
 * Stand-in for Cloud Storage for Firebase (Firebase is not served here; its buckets can't be had).
 * No object is stored, so every download fails as a missing object does.
 */
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        // Any string is accepted; the library rejects malformed URLs.
        return new StorageReference(fullUrl);
    }
}
