/*
 * Passes reads straight through to the EncryptedPrefs getters, one function per value kind.
 */
package app.preference

import app.secure.EncryptedPrefs

/** Reads one stored setting; a missing key gives null (strings) or 0 (numbers). */
object ConfigReader {
    fun readString(store: EncryptedPrefs, key: String): String? = store.getString(key)

    fun readLong(store: EncryptedPrefs, key: String): Long = store.getLong(key)
}
