/*
 * Saves an authorization token and a reauth token through one AppConfig. It then reads them
 * through a second AppConfig built on new EncryptedPrefs and a new key provider.
 */
package app.secure

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tokens the API hands out are stored and read back for the next request. */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun savedTokensAreTheOnesReadBack() {
        val config = AppConfig(EncryptedPrefs(context, PrivateKeyProvider()))
        config.saveAuthorization("Bearer abc.def")
        config.saveReauthToken("re-123")
        // A separate instance, so the values must come from storage and not from the first
        // instance's fields.
        val reopened = AppConfig(EncryptedPrefs(context, PrivateKeyProvider()))
        assertEquals("Bearer abc.def", reopened.getAuthorization())
        assertEquals("re-123", reopened.getReAuthToken())
    }
}
