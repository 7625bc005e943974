/*
 * Builds its own AppConfig, Retrofit and PushNotificationSetting rather than taking them from the
 * Hilt component, and points them at a StubServer through wallet.server. It checks
 * WalletRepository.findWallet after two ways of getting a session. One test logs in through
 * SessionRepository and reads the user's balances; the other creates an anonymous wallet and reads
 * it back. Each test sets up the session first, because the wallet read needs config to hold a
 * token and a wallet number.
 */
package app.repository

import android.app.Activity
import android.content.Context
import api.client.AdapterRegistry
import app.api.IdentityApi
import app.api.SessionApi
import app.api.WalletApi
import app.model.Coin
import app.model.Point
import app.model.Result
import app.model.Result2
import app.network.ApiModule
import app.network.auth.AuthHeaderInterceptor
import app.platform.ClientInfo
import app.platform.Email
import app.secure.AppConfig
import app.secure.EncryptedPrefs
import app.secure.PrivateKeyProvider
import app.wallet.integration.Firestore
import app.wallet.integration.PushNotificationSetting
import backend.StubServer
import dao.QuaternaryDaoHolder
import dao.QuinaryDaoHolder
import dao.TertiaryDaoHolder
import androidx.room.Room
import jp.elrirel.wallet.data.local.database.AppDatabase
import jp.elrirel.wallet.data.local.database.DaoHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The wallet the home screen shows is the server's: created anonymously, or the logged-in user's. */
@RunWith(RobolectricTestRunner::class)
class WalletRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var config: AppConfig
    private lateinit var retrofit: Retrofit
    private lateinit var push: PushNotificationSetting

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // Set before the Retrofit client is built below.
        System.setProperty("wallet.server", server.url().removeSuffix("/"))
        config = AppConfig(EncryptedPrefs(context, PrivateKeyProvider()))
        retrofit = ApiModule.createRetrofit(AdapterRegistry.moshiBuilder.build(), AuthHeaderInterceptor(config), emptySet())
        push = PushNotificationSetting(context, config)
        // Push is started on a throwaway activity before any repository uses it.
        push.start(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("wallet.server")
    }

    /**
     * Makes a new repository each time on the same config, so it sees whatever session the test
     * stored.
     */
    private fun walletRepository() = WalletRepository(
        config, retrofit.create(WalletApi::class.java), retrofit.create(IdentityApi::class.java), push, Firestore())

    @Test
    fun theWalletsBalancesAreTheServers() {
        // SessionRepository needs DAOs, so a throwaway in-memory database is made. Main-thread
        // queries are allowed because runBlocking runs on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val session = SessionRepository(config, push, retrofit, retrofit.create(SessionApi::class.java),
            retrofit.create(IdentityApi::class.java), DaoHolder(db.appSettingDao),
            TertiaryDaoHolder(db.merchantSearchWordDataSource), QuaternaryDaoHolder(db.merchantSearchAreaHistoryDao),
            QuinaryDaoHolder(db.transferFavoriteDao))
        runBlocking {
            session.execWithComplete("ログイン", DirectLoginContinuation(session, Email("user1@example.com"), ClientInfo("password1")))
        }
        // Closed right after login. From here on, only the tokens and wallet number in config are
        // used.
        db.close()

        val wallet = (runBlocking { walletRepository().findWallet() } as Result2.Success).value

        assertEquals(config.walletNo, wallet.no)
        // single() fails on zero entries or several, so exactly one Coin and one Point must be
        // present, with these amounts.
        assertEquals(10_000L, wallet.balances!!.filterIsInstance<Coin>().single().amount)
        assertEquals(500L, wallet.balances!!.filterIsInstance<Point>().single().amount)
    }

    @Test
    fun anAnonymousWalletIsCreatedEmptyAndBecomesTheSession() {
        val repository = walletRepository()
        // Success is the single Result.Empty object, hence assertSame.
        assertSame(Result.Empty, runBlocking { repository.execWithComplete("ウォレット生成") { repository.create() } })

        // create stores a session token just as login does.
        assertTrue(config.getAuthorization()!!.startsWith("Bearer tok-"))
        val wallet = (runBlocking { repository.findWallet() } as Result2.Success).value
        assertEquals(config.walletNo, wallet.no)
        // all is true for an empty list, so this passes whether the wallet lists no balances or
        // only zero ones.
        assertTrue(wallet.balances!!.all { it.heldAmount == 0L })
    }
}
