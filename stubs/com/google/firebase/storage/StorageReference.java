/*
 * Stand-in for Cloud Storage for Firebase's StorageReference (Firebase is not served here): the
 * location of one object, which never exists in this stand-in.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class StorageReference {
    private final String location;

    StorageReference(String location) {
        this.location = location;
    }

    /** Downloads at most maxDownloadSizeBytes; here it fails because the object does not exist. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return Tasks.forException(new StorageException("Object does not exist at location: " + location));
    }

    @Override
    public String toString() {
        // Gives the string passed in, unlike the library, which gives its own gs form.
        return location;
    }
}
