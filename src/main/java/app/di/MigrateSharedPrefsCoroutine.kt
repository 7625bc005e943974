/*
 * Moves each key named in migrationKeys out of the raw SharedPreferences behind prefsStore and
 * back in through prefsStore's own put methods. Each pair gives a key and a flag saying whether
 * its stored string must first be RSA-decrypted with the store's private key. Keys absent from the
 * preferences are skipped.
 */
package app.di

import android.util.Base64
import app.model.SharedDecryptException
import javax.crypto.Cipher
import jp.elrirel.wallet.App

// Copies each listed key into the store (decrypting it first when flagged) and removes the old entry.
suspend fun App.migrateSharedPreferences() {
    val dataSource = sharedPrefsDataSource
    val keysMap = dataSource.prefsStore.sharedPreferences.all.keys
    val keys = keysMap.map { it.toString() }
    dataSource.migrationKeys.forEach {
        val key = it.first
        val decrypt = it.second
        if (keys.contains(key)) {
            dataSource.prefsStore.sharedPreferences.all.entries.firstOrNull { entry -> entry.key == key }
                ?.let { entry ->
                    if (decrypt) {
                        // If no string is stored, the let is skipped and putString receives null.
                        val decryptedString = dataSource.prefsStore.sharedPreferences.getString(key, null)
                            ?.let { encryptedContent ->
                                val encryption = dataSource.prefsStore.encryption
                                // The stored text is Base64 of the ciphertext and must be decoded
                                // before decryption.
                                val decodedValue =
                                    Base64.decode(encryptedContent, Base64.DEFAULT)
                                // Any cipher failure is rethrown as SharedDecryptException, which
                                // ends the migration, leaving this key and the later keys
                                // untouched.
                                val decryptedValue = try {
                                    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                                    cipher.init(Cipher.DECRYPT_MODE, encryption.privateKey())
                                    cipher.doFinal(decodedValue)
                                } catch (e: Exception) {
                                    throw SharedDecryptException(e)
                                }
                                String(decryptedValue, Charsets.UTF_8)
                            }
                        dataSource.prefsStore.putString(key, decryptedString)
                    } else {
                        val value = entry.value
                        when (value) {
                            is String -> dataSource.prefsStore.putString(key, value)
                            is Int -> dataSource.prefsStore.putInt(value, key)
                            is Long -> dataSource.prefsStore.putLong(value, key)
                            is Boolean -> dataSource.prefsStore.putBoolean(key, value)
                        }
                    }
                    // Runs after the copy for this entry; apply() queues the write without
                    // blocking.
                    dataSource.prefsStore.editor.remove(key).apply()
                }
        }
    }
}
