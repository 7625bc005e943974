/*
 * Starts a JDK HttpServer on a free local port with three canned endpoints and points the
 * generated API client's base URL at it. The tests then drive the app's Retrofit setup against
 * that server. Every handler records the path and Authorization header it received into requests,
 * and the tests assert on that log. One test parses a response, one checks which calls carry the
 * token, and one follows a 401 through the TokenAuthenticator's refresh and retry. setUp gives
 * each test a fresh server, property and AppConfig, and tearDown undoes them.
 */
package app.network

import android.content.Context
import api.client.AdapterRegistry
import app.api.AppInfoApi
import app.api.CategoryApi
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.ConnectivityInterceptor
import app.network.auth.TokenAuthenticator
import app.secure.AppConfig
import app.secure.EncryptedPrefs
import app.secure.PrivateKeyProvider
import app.wallet.integration.PushNotificationSetting
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.Collections

/** Calls through the app's own Retrofit client, adapters and auth classes against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Handlers run on the server's threads, not the test's, hence the synchronized list. Each
     * entry pairs the path with the Authorization header, or with null when the header is absent.
     */
    private val requests = Collections.synchronizedList(mutableListOf<Pair<String, String?>>())
    private lateinit var config: AppConfig

    /**
     * Extra headers and Content-Type must be added before sendResponseHeaders, which commits the
     * status and the exact body length in bytes. use closes the body stream, which ends the
     * exchange.
     */
    private fun reply(exchange: HttpExchange, code: Int, body: String, headers: Map<String, String> = emptyMap()) {
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", "application/json")
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later from server.address. A backlog
        // of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/version") { ex ->
            requests.add(ex.requestURI.path to ex.requestHeaders.getFirst("Authorization"))
            reply(ex, 200, """{"version":"2.10.4","client_requirements":[]}""")
        }
        server.createContext("/api/v1/categories") { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization")
            requests.add(ex.requestURI.path to auth)
            // Only the exact value Bearer fresh is accepted. Any other or missing header gets 401,
            // which is what sets off the authenticator in the last test.
            if (auth == "Bearer fresh") reply(ex, 200, """[{"id":1,"name":"Food","parent_id":0}]""")
            else reply(ex, 401, """{"code":"E401","message":"expired"}""")
        }
        server.createContext("/api/v1/sessions/refresh") { ex ->
            requests.add(ex.requestURI.path to ex.requestHeaders.getFirst("Authorization"))
            // Answers with a new reauth token in the body and the new access token in an
            // Authorization response header. The last test expects the client to store both.
            reply(ex, 200, """{"identity":{"user_id":1,"wallet_no":"W1","verified":1,"type":"User",
                "user_status":"Active","wallet_suspended":0,"phone_number":"000","phone_verified":1},
                "reauth_token":"re-2"}""", mapOf("Authorization" to "Bearer fresh"))
        }
        server.start()
        // Set after start, so the real bound port is in the URL, and before any test builds a
        // client.
        System.setProperty("org.openapitools.client.baseUrl", "http://127.0.0.1:${server.address.port}/api/v1/")
        // Built per test on the app's encrypted preferences. Tests that save a token do so before
        // making their client.
        config = AppConfig(EncryptedPrefs(context, PrivateKeyProvider()))
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("org.openapitools.client.baseUrl")
    }

    /**
     * The same builder the app uses, with the app's Moshi adapters and an auth header interceptor
     * that reads config. An empty set is passed as the last argument.
     */
    private fun retrofit() = ApiModule.createRetrofit(
        AdapterRegistry.moshiBuilder.build(), AuthHeaderInterceptor(config), emptySet())

    @Test
    fun callReturnsTheParsedModel() {
        val version = runBlocking { retrofit().create(AppInfoApi::class.java).getVersion() }
        assertEquals("2.10.4", version.version)
        // The JSON key is client_requirements, so a non-null empty list shows the snake_case name
        // was mapped.
        assertEquals(0, version.clientRequirements!!.size)
    }

    @Test
    fun authHeaderIsSentOnlyOnAuthenticatedMethods() {
        config.saveAuthorization("Bearer fresh")
        val retrofit = retrofit()
        runBlocking {
            retrofit.create(AppInfoApi::class.java).getVersion()
            retrofit.create(CategoryApi::class.java).getCategories()
        }
        // The whole ordered log is compared. An extra call, a wrong order or a token on the
        // version call all fail.
        assertEquals(listOf("/api/v1/version" to null, "/api/v1/categories" to "Bearer fresh"), requests.toList())
    }

    @Test
    fun unauthorizedRefreshesTheSessionOnceAndRetries() {
        // A token the categories endpoint rejects, plus the reauth token the refresh call is
        // expected to spend.
        config.saveAuthorization("Bearer stale")
        config.saveReauthToken("re-1")
        val retrofit = retrofit()
        // The client HttpModule builds: connectivity and auth header interceptors plus the token authenticator.
        val client = HttpModule.provideHttpClient(ConnectivityInterceptor(context), AuthHeaderInterceptor(config),
            TokenAuthenticator(config, PushNotificationSetting(context, config), retrofit), emptySet())
        // Rebuilt with that client, so the categories call passes through the authenticator.
        val api = retrofit.newBuilder().client(client).build().create(CategoryApi::class.java)

        val categories = runBlocking { api.getCategories() }

        assertEquals("Food", categories.single().name)
        // Exactly three requests: the rejected call, one refresh and one retry. A second refresh
        // or a retry loop would lengthen this list.
        assertEquals(listOf("/api/v1/categories", "/api/v1/sessions/refresh", "/api/v1/categories"),
            requests.map { it.first })
        assertEquals("Bearer fresh", requests.last().second)
        // Both tokens from the refresh response are now in config, replacing Bearer stale and
        // re-1.
        assertEquals("Bearer fresh", config.getAuthorization())
        assertEquals("re-2", config.getReAuthToken())
        // The refresh request itself went out with no Authorization header.
        assertNull(requests[1].second)
    }
}
