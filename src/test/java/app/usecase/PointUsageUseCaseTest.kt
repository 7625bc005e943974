/*
 * Gets the application's Hilt component, starts push and logs in through the component's
 * SessionRepository. It then writes the point-use flag with PointUsageUseCase and reads it back.
 * The StubServer is started and its URL put into wallet.server before the component is read, and
 * both are undone after the test.
 */
package app.usecase

import android.app.Activity
import android.content.Context
import app.di.AppComponent
import app.di.HiltApplication
import app.model.Result
import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.repository.DirectLoginContinuation
import app.repository.SessionRepository
import backend.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The point-use setting of the account screen, made by the app's composition root, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PointUsageUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("wallet.server", server.url().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("wallet.server")
    }

    @Test
    fun thePointUseSettingIsSavedOnTheServerAndReadBack() {
        val app = (context as HiltApplication).generatedComponent() as AppComponent
        // Push is started on a throwaway activity before login, as in the repository tests.
        app.pushNotificationSetting.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        // provide returns an untyped object, hence the cast. The use case below comes from the
        // same component, so it shares the session this login stores.
        val session = app.provide(SessionRepository::class.java) as SessionRepository
        runBlocking {
            session.execWithComplete("ログイン", DirectLoginContinuation(session, Email("user1@example.com"), ClientInfo("password1")))
        }
        val useCase = app.provide(PointUsageUseCase::class.java) as PointUsageUseCase

        // Written false and then true, each followed by a read. A setter that ignored its
        // argument, or a read that returned a fixed value, would fail one of the two.
        assertSame(Result.Empty, runBlocking { useCase.updatePointUsageSetting(false) })
        assertEquals(false, (runBlocking { useCase.getPointUsageSetting() } as Result2.Success).value)
        assertSame(Result.Empty, runBlocking { useCase.updatePointUsageSetting(true) })
        assertEquals(true, (runBlocking { useCase.getPointUsageSetting() } as Result2.Success).value)
    }
}
