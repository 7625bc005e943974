/*
 * Stand-in for Cloud Storage for Firebase's StorageException (Firebase is not served here).
 */
package com.google.firebase.storage;

public class StorageException extends Exception {
    public StorageException(String message) {
        // Carries no error code, unlike the library's getErrorCode.
        super(message);
    }
}
