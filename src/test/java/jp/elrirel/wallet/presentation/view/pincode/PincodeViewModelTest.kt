/*
 * Wires a real CardUseCase over in-memory Room, encrypted preferences and Retrofit APIs pointed at
 * localhost, stores a PIN in the preferences, and drives PincodeViewModel.checkPincode against it.
 * The view model checks against a snapshot of the stored PIN state held in its pincode field.
 * After each check that changes the stored miss count or lock, the test calls reload() to refresh
 * that snapshot, as the screen does between tries. With three misses allowed, the third wrong PIN
 * sets the lock and resets the count, and a later right PIN is still refused while the lock time
 * is set.
 */
package jp.elrirel.wallet.presentation.view.pincode

import android.content.Context
import androidx.room.Room
import api.client.AdapterRegistry
import app.api.AppInfoApi
import app.api.IdentificationApi
import app.api.IdentityApi
import app.api.IdentityCredentialApi
import app.api.PasswordResetApi
import app.repository.AppSettingRepository
import app.repository.UserRepository
import app.secure.AppConfig
import app.secure.EncryptedPrefs
import app.secure.PrivateKeyProvider
import app.usecase.CardUseCase
import app.wallet.integration.FirebaseRemoteConfig
import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.data.local.database.AppDatabase
import jp.elrirel.wallet.data.local.database.DaoHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The PIN rule: a wrong PIN counts a miss, the right one clears the count, the last miss locks. */
@RunWith(RobolectricTestRunner::class)
class PincodeViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var config: AppConfig
    private lateinit var db: AppDatabase
    private lateinit var cardUseCase: CardUseCase
    private lateinit var viewModel: PincodeViewModel

    @Before
    fun setUp() {
        config = AppConfig(EncryptedPrefs(context, PrivateKeyProvider()))
        // allowMainThreadQueries lets the DAOs run on the test thread; tearDown closes the
        // database after each test.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // No call here reaches the server: the PIN state lives in the app's own preferences.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val push = PushNotificationSetting(context, config)
        cardUseCase = CardUseCase(
            AppSettingRepository(
                retrofit.create(AppInfoApi::class.java), retrofit.create(PasswordResetApi::class.java),
                DaoHolder(db.appSettingDao), config, OkHttpClient(), AdapterRegistry.moshiBuilder.build(), push,
                FirebaseRemoteConfig(),
            ),
            UserRepository(
                config, push, retrofit.create(IdentityApi::class.java), retrofit.create(IdentityCredentialApi::class.java),
                retrofit.create(IdentificationApi::class.java), retrofit.create(PasswordResetApi::class.java),
            ),
        )
        // The PIN set earlier on the PIN setting screen.
        config.sharedPrefsDataSource.putString(config.pincodeKey, "1234")
        // The view model is built after the PIN is saved, so the reload() that follows gives it a
        // snapshot holding that PIN and no misses.
        viewModel = PincodeViewModel(cardUseCase)
        reload()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /** As PincodeRefreshContinuation does: the view model checks against the stored PIN state. */
    private fun reload() {
        viewModel.pincode = cardUseCase.getPincode()
    }

    @Test
    fun aWrongPinCountsAMissAndTheRightOneClearsIt() {
        // The arguments are the typed PIN, the number of misses allowed (3) and null; getPincode()
        // is read fresh from storage, so a count of 1 shows that the miss was written.
        viewModel.checkPincode("9999", 3, null)
        assertEquals(false, viewModel.pincodeValid.value)
        assertEquals(1, cardUseCase.getPincode()!!.countMiss)

        // No reload() here: the right PIN is accepted from the earlier snapshot, and the stored
        // count goes back to 0.
        viewModel.checkPincode("1234", 3, null)
        assertEquals(true, viewModel.pincodeValid.value)
        assertEquals(0, cardUseCase.getPincode()!!.countMiss)
    }

    @Test
    fun theLastAllowedMissLocksAndTheLockWinsOverTheRightPin() {
        viewModel.checkPincode("0000", 3, null)
        // reload() brings the stored miss count into the snapshot before the next try, as the
        // screen does between tries.
        reload()
        viewModel.checkPincode("0000", 3, null)
        reload()
        // Two misses out of three have set nothing on pincodeLocked yet, so it is still null, not
        // false.
        assertNull(viewModel.pincodeLocked.value)

        // Third miss: two stored misses plus this one reach the limit of 3, so the lock is stored,
        // the count returns to 0 and lockTime holds a positive time.
        viewModel.checkPincode("0000", 3, null)
        assertEquals(true, viewModel.pincodeLocked.value)
        val locked = cardUseCase.getPincode()!!
        assertEquals(0, locked.countMiss)
        assertTrue(locked.lockTime > 0)

        reload()
        // The lock is checked before the PIN itself, so even the stored PIN is refused: lockTime
        // gets a value and pincodeValid is false.
        viewModel.checkPincode("1234", 3, null)
        assertNotNull(viewModel.lockTime.value)
        assertFalse(viewModel.pincodeValid.value!!)
    }
}
