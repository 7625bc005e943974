/*
 * Builds SessionRepository and AppSettingRepository from the parts of the application's own Hilt
 * component, pointed at a StubServer through the wallet.server property. It checks login, a
 * rejected login, the version check, the default settings and the start-up notice. setUp must set
 * the property before reading the component, and it starts push before any repository is built.
 * Login runs through execWithComplete with a DirectLoginContinuation. The setting reads run
 * through execWithResult or find and return Result2.Success on success.
 */
package app.repository

import android.app.Activity
import android.content.Context
import app.api.AppInfoApi
import app.api.IdentityApi
import app.api.PasswordResetApi
import app.api.SessionApi
import app.di.AppComponent
import app.di.HiltApplication
import app.model.Result
import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.secure.AppConfig
import app.wallet.integration.FirebaseRemoteConfig
import app.wallet.integration.PushNotificationSetting
import backend.StubServer
import dao.QuaternaryDaoHolder
import dao.QuinaryDaoHolder
import dao.TertiaryDaoHolder
import jp.elrirel.wallet.data.local.database.AppDatabase
import jp.elrirel.wallet.data.local.database.DaoHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The session rules the start and login screens rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var app: AppComponent
    private lateinit var config: AppConfig
    private lateinit var retrofit: Retrofit
    private lateinit var db: AppDatabase
    private lateinit var push: PushNotificationSetting

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The server's URL is stored without its trailing slash.
        System.setProperty("wallet.server", server.url().removeSuffix("/"))
        // The app's own composition root (its API client, settings store and database).
        app = (context as HiltApplication).generatedComponent() as AppComponent
        config = app.appConfig
        retrofit = app.retrofit
        db = app.database
        push = app.pushNotificationSetting
        // The splash screen starts the push SDK, which gives this install its id.
        push.start(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("wallet.server")
    }

    /**
     * Makes a new repository on each call. They all share the component's config, Retrofit and
     * database, so what one stores the next sees.
     */
    private fun sessionRepository() = SessionRepository(
        config, push, retrofit, app.api(SessionApi::class.java), app.api(IdentityApi::class.java),
        DaoHolder(db.appSettingDao), TertiaryDaoHolder(db.merchantSearchWordDataSource),
        QuaternaryDaoHolder(db.merchantSearchAreaHistoryDao), QuinaryDaoHolder(db.transferFavoriteDao),
    )

    /**
     * Always logs in the same account and varies only the password. Result.Empty means success,
     * and Result.Failure carries the error.
     */
    private fun login(password: String): Result {
        val repository = sessionRepository()
        return runBlocking {
            repository.execWithComplete("ログイン",
                DirectLoginContinuation(repository, Email("user1@example.com"), ClientInfo(password)))
        }
    }

    @Test
    fun loginStoresTheSessionTokenTheServerIssued() {
        // assertSame, since success is the single Result.Empty object.
        assertSame(Result.Empty, login("password1"))

        // Only the prefix is checked, because the rest of the token comes from the server.
        assertTrue(config.getAuthorization()!!.startsWith("Bearer tok-"))
        assertEquals("テストユーザー1", config.nickname)
        // The stored token opens the server's session: an authenticated call answers for this user.
        val me = runBlocking { app.api(IdentityApi::class.java).getIdentityWithEmail(config.identityId) }
        assertEquals("user1@example.com", me.emailAddress)
        assertEquals(me.walletNo, config.walletNo)
    }

    @Test
    fun aRejectedLoginCarriesTheServersMessageAndStoresNoSession() {
        // The cast fails the test if the login did not come back as Result.Failure.
        val error = (login("wrong") as Result.Failure).value

        assertEquals("メールアドレスまたはパスワードが正しくありません。", error.message)
        // The server did answer, so the failure is neither a network error nor a not-found.
        assertFalse(error.networkError)
        assertFalse(error.notFound)
        // Nothing from the failed attempt reaches config: no token and no wallet number.
        assertNull(config.getAuthorization())
        assertNull(config.walletNo)
    }

    /**
     * Uses the same shared component parts as the session repository. It adds the component's
     * OkHttp client and Moshi, and a FirebaseRemoteConfig made here.
     */
    private fun appSettingRepository() = AppSettingRepository(
        app.api(AppInfoApi::class.java), app.api(PasswordResetApi::class.java),
        DaoHolder(db.appSettingDao), config, app.okHttpClient, app.moshi, push,
        FirebaseRemoteConfig(),
    )

    @Test
    fun versionCheckReadsTheAndroidRequirement() {
        val repository = appSettingRepository()
        // findVersion is called with the repository as its argument, inside the execWithResult
        // block.
        val version = runBlocking { repository.execWithResult("バージョン取得") { findVersion(repository) } }

        version as Result2.Success
        assertEquals("2.10.4", version.value.currentVersion)
        // latestVersion comes back as a plain number, while currentVersion keeps the dotted
        // string.
        assertEquals(137, version.value.latestVersion)
        assertFalse(version.value.isForceUpdate)
    }

    @Test
    fun settingsBeforeTheWalletExistsAreTheDefaultsAndNoJwt() {
        // Read with no wallet or login set up in this test.
        val setting = runBlocking { appSettingRepository().find() } as Result2.Success

        assertFalse(setting.value.hasJwt)
        assertFalse(setting.value.isTermAgree)
        // Pincode on payment defaults to on even before a wallet exists, while walletNo stays
        // null.
        assertTrue(setting.value.appSetting!!.isUsePincodeOnPayment)
        assertNull(setting.value.appSetting!!.walletNo)
    }

    @Test
    fun theStartUpNoticeIsForcedUntilAgreedAndAcknowledged() {
        val repository = appSettingRepository()
        // On a fresh install both flags are set.
        val first = runBlocking { repository.execWithResult("強制お知らせ取得") { repository.findForceNotice() } }
        first as Result2.Success
        assertTrue(first.value.needAgreeAgain)
        assertTrue(first.value.hasForceNotice)

        // The terms screen records the agreement; the notice screen saves the notice id it showed.
        repository.recordSyncTime()
        // putInt takes the value first and the key second here.
        config.preferences.putInt(first.value.id, config.forceNoticeIdKey)
        val again = runBlocking { repository.execWithResult("強制お知らせ取得") { repository.findForceNotice() } }
        again as Result2.Success
        // Both steps come before this read, so it checks them together.
        assertFalse(again.value.needAgreeAgain)
        assertFalse(again.value.hasForceNotice)
    }
}
