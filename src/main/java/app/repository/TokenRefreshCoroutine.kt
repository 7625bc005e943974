/*
 * Renews the session using the stored reauth token. It then persists the new Authorization header,
 * reauth token, identity id and session, and returns whether the refreshed identity has an email.
 * Unsuccessful responses and empty bodies are thrown as HttpException.
 */
package app.repository

import app.api.SessionApi
import app.mapper.toIdentityWithEmail
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.SessonRefreshRequest
import retrofit2.HttpException

internal class TokenRefreshCoroutine(private val repository: AuthRepository) {

    suspend fun tokenRefresh(): Result2<Boolean> {
        // A missing token is sent as an empty string rather than skipping the request.
        val reauthToken = repository.preferences.getReAuthToken() ?: ""
        val request = SessonRefreshRequest(
            repository.sessionStore.getPopinfoId().orEmpty(), reauthToken,
            SessonRefreshRequest.Platform.ANDROID
        )
        val api = repository.retrofit.create(SessionApi::class.java)
        val response = api.refreshSession(body = request)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val prefs = repository.preferences
        val bearer = response.headers().get("Authorization")
        // The header is saved before the body is checked, so a null body still leaves the new
        // Authorization stored.
        prefs.setAuthorization(bearer)
        val resp = response.body()
        if (resp == null) {
            throw HttpException(response)
        }
        repository.preferences.setReauthToken(resp.reauthToken)
        repository.preferences.setIdentityId(resp.identity.userId)
        val identity = resp.identity.toIdentityWithEmail(
            repository.sessionStore.getPopinfoId().orEmpty()
        )
        repository.saveSession(identity)
        return Result2.Success(identity.hasEmail)
    }
}
