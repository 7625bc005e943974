/*
 * Stand-in for Firebase's Kotlin entry object (Firebase is not served here): the receiver of the
 * product extensions such as Firebase.storage.
 */
package com.google.firebase.ktx

object Firebase
