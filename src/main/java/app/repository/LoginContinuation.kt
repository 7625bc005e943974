/*
 * Logs a user in through the session API, sending phoneNumber as the login auth code together with
 * the device identity number and the Android platform. On success it stores the access token,
 * reauth token and wallet number, marks the user as logged in, saves the mapped identity as the
 * session and returns Result.Empty.
 */
package app.repository

import app.api.SessionApi
import app.mapper.toUserIdentity
import app.model.LoginAuthentication
import app.model.Result
import jp.elrirel.wallet.data.remote.models.Body1
import app.util.Logger2
import retrofit2.HttpException

class LoginContinuation(
    private val loginParams: LoginAuthentication,
    private val phoneNumber: String,
    private val repository: AuthRepository,
) : suspend () -> Result {
    override suspend fun invoke(): Result {
        val body = Body1(
            loginAuthCode = phoneNumber,
            platform = Body1.Platform.ANDROID,
            deviceIdentityNumber = loginParams.deviceIdentityNo,
        )
        val sessionApi = repository.retrofit.create(SessionApi::class.java)
        val response = sessionApi.loginUser(body)
        // A non-2xx reply throws before any preference is written.
        if (!response.isSuccessful) throw HttpException(response)
        Logger2.log("ログインに成功しました。jwtトークンを再設定します。")
        // The access token comes from the raw Authorization response header and is null if the
        // server omits that header.
        repository.preferences.setAccessToken(response.raw().header("Authorization"))
        // A missing body still throws, but only after the access token has been stored.
        val loginResponse = response.body() ?: throw HttpException(response)
        repository.preferences.setReauthToken(loginResponse.reauthToken)
        repository.preferences.setWalletNo(loginResponse.identity.walletNo)
        repository.preferences.setLoggedIn(true)
        val user = loginResponse.identity.toUserIdentity()
        repository.saveSession(user)
        return Result.Empty
    }
}
