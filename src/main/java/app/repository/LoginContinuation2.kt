/*
 * Logs in with the stored transaction ID and device identifier, then persists the session: first
 * the header token, reauth token and identity, then user fields copied into storage.
 * LoginContinuation2 exposes this as a suspend function object.
 */
package app.repository

import app.api.SessionApi
import app.mapper.toUserIdentity
import app.model.ApiException2
import app.model.Result
import app.util.Logger2
import jp.elrirel.wallet.data.remote.models.Body4
import retrofit2.HttpException
import retrofit2.create

/**
 * 着信認証トランザクションIDと端末識別子でログインし、セッション情報を保存します。
 */
suspend fun PhoneAuthRepository.login(): Result {
    // A null name throws before any network call, and a missing device identifier is sent as an
    // empty string.
    val body = Body4(
        phoneTransactionId = name ?: throw ApiException2("着信認証トランザクションIDがnullの状態でログイン実行されています。"),
        platform = Body4.Platform.ANDROID,
        deviceIdentityNumber = dataSource.getPopinfoId().orEmpty()
    )
    val response = retrofit.create<SessionApi>().loginByPhone(body)
    Logger2.info("ログインに成功しました。jwtトークンを再設定します。")
    val token = response.raw().headers["Authorization"]
    storage.setAuthToken(token)
    // The Authorization token is already stored when an empty body throws HttpException here.
    val res = response.body() ?: throw HttpException(response)
    storage.setReauthToken(res.reauthToken)
    storage.setIdentityId(res.identity.userId)
    storage.setLoggedIn(true)

    val user = res.identity.toUserIdentity()
    storage.userId = user.id
    storage.currentIdentityId = storage.defaultIdentityId
    storage.pointUse = 0
    storage.transfer = 0
    storage.isVerified = user.isVerified
    storage.nickname = user.nickname
    storage.active = user.isActive()

    return Result.Empty
}

class LoginContinuation2(private val repository: PhoneAuthRepository) : suspend () -> Result {
    override suspend fun invoke() = repository.login()
}
