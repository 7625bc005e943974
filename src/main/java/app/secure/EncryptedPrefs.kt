package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.security.GeneralSecurityException
import java.security.Security

class EncryptedPrefs(context: Context, private val keyProvider: PrivateKeyProvider) {
    private val plainPrefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    private val plainEditor = plainPrefs.edit()
    /**
     * AES256-SIV encrypts key names deterministically, so the same name always finds its entry.
     * Values use AES256-GCM under a master key from MasterKeys.
     */
    private val encryptedPrefs: SharedPreferences = try {
        EncryptedSharedPreferences.create(
            "${context.packageName}_encrypted_preferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: GeneralSecurityException) {
        // A host without the Android Keystore (such as the JVM test host) keeps values in the
        // plain preferences file instead. Where the Android Keystore exists, the failure is raised.
        if (Security.getProvider("AndroidKeyStore") != null) throw e
        plainPrefs
    }

    private val encryptedEditor = encryptedPrefs.edit()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return encryptedPrefs.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return encryptedPrefs.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return encryptedPrefs.getLong(key, defaultValue)
    }

    /**
     * Returns defaultValue, which is null unless given, when the key is absent.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return encryptedPrefs.getString(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        // commit() writes synchronously, so the caller blocks until the value is stored. The
        // editor is shared by all put calls.
        encryptedEditor.putBoolean(key, value).commit()
    }

    /**
     * Unlike putBoolean and putString, this takes the value first and the key second.
     */
    fun putInt(value: Int, key: String) {
        encryptedEditor.putInt(key, value).commit()
    }

    fun putLong(value: Long, key: String) {
        encryptedEditor.putLong(key, value).commit()
    }

    fun putString(key: String, value: String?) {
        encryptedEditor.putString(key, value).commit()
    }

    /** The encrypted SharedPreferences behind this store. */
    val preferences: SharedPreferences
        get() = encryptedPrefs

    fun saveVersion(value: Int, key: String) = putInt(value, key)

    fun apply(value: Int, key: String) = putInt(value, key)

    fun setLong(value: Long, key: String) = putLong(value, key)

    fun setInt(value: Int, key: String) = putInt(value, key)

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun save(value: Long, key: String) = putLong(value, key)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    /** Editors of the two stores: the encrypted one (login data) and the plain one (settings). */
    val loginPrefs: SharedPreferences.Editor
        get() = encryptedEditor
    val settingsPrefs: SharedPreferences.Editor
        get() = plainEditor

    fun saveLong(value: Long, key: String) = putLong(value, key)

    /** The plain preferences file that values were kept in before the encrypted store, and its editor. */
    val sharedPreferences: SharedPreferences
        get() = plainPrefs
    val editor: SharedPreferences.Editor
        get() = plainEditor

    /** Gives the key that decrypts values encrypted before the migration. */
    val encryption: PrivateKeyProvider
        get() = keyProvider
}
