/*
 * Stand-in for Cloud Storage for Firebase's Kotlin extension (Firebase is not served here).
 */
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
