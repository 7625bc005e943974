/*
 * Logs in with an email and the password taken from ClientInfo, then stores the resulting session.
 * The Credential carries the stored popinfo id, or an empty value if there is none. A non-success
 * response or a missing body throws HttpException. Otherwise the code saves the Authorization
 * header, the reauth token, the wallet number and the logged-in flag, then saves a User built from
 * the returned identity. DirectLoginContinuation wraps this as a no-argument suspend function.
 */
package app.repository

import app.api.SessionApi
import app.util.Logger2
import app.mapper.toIdentity
import app.model.Result
import app.model.User
import app.platform.ClientInfo
import app.platform.Email
import jp.elrirel.wallet.data.remote.models.Credential
import retrofit2.HttpException

internal suspend fun directLoginContinuation(
    credentials: Email,
    deviceInfo: ClientInfo,
    authRepository: SessionRepository
): Result {
    val email = credentials.value
    val password = deviceInfo.password
    val credential = Credential(
        email,
        Credential.Platform.ANDROID,
        authRepository.sessionStore.getPopinfoId().orEmpty(),
        password
    )
    val loginResponse =
        authRepository.retrofit.create(SessionApi::class.java).login(credential)
    if (!loginResponse.isSuccessful) {
        throw HttpException(loginResponse)
    }
    Logger2.log("ログインに成功しました。jwtトークンを再設定します。")
    // The token is taken from the Authorization header of the response.
    authRepository.preferences.setAuthorizationToken(
        loginResponse.raw().header("Authorization")
    )
    // The Authorization header is stored before this body check, so it is kept even when the body
    // is missing and the call then throws.
    val body = loginResponse.body() ?: throw HttpException(loginResponse)
    authRepository.preferences.setReauthToken(body.reauthToken ?: "")
    authRepository.preferences.setWalletNo(body.identity.walletNo)
    authRepository.preferences.setLoggedIn(true)
    val identity = body.identity
    val popinfoId = authRepository.sessionStore.getPopinfoId()
    val user: User = identity.toIdentity(popinfoId)
    authRepository.saveSession(user)
    return Result.Empty
}

class DirectLoginContinuation(
    private val sessionRepository: SessionRepository,
    private val phoneNumberInput: Email,
    private val loginParams: ClientInfo,
) : suspend () -> Result {
    override suspend fun invoke() = directLoginContinuation(phoneNumberInput, loginParams, sessionRepository)
}
