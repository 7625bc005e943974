/*
 * Stand-in for Cloud Firestore's exception (Firebase is not served here).
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * There is no error code here; the library's constructors also take a Code.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
