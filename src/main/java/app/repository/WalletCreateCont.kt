/*
 * Registers a new Android identity using the popinfo ID and saves the returned token. It then
 * builds a Wallet from the response body and stores its info for the User identity.
 * WalletCreateContinuation exposes create as a no-argument suspend function.
 */
package app.repository

import app.model.ApiException2
import app.model.Result
import app.model.User
import jp.elrirel.wallet.data.remote.models.CreateIdentityRequest
import app.util.Logger2

/**
 * ユーザー登録を行う
 */
suspend fun WalletRepository.create(): Result {
  // ユーザー基本登録のリクエストを作成
  val request = CreateIdentityRequest(userProvider.getPopinfoId().orEmpty(), CreateIdentityRequest.Platform.ANDROID)
  // API呼び出し
  val response = identitiesApi.createIdentity(request)

  Logger2.log("ウォレットを生成しました。JwtトークンやuserIDなどsharedPreferenceに保存します。")
  // The token is stored before the body is checked, so it stays saved even if a later step throws
  // ApiException2.
  storeToken(response)
  val body = response.body()
  // A missing popinfo ID becomes an empty string, both here and in the request.
  val wallet = body?.toWallet(userProvider.getPopinfoId().orEmpty())
            ?: throw ApiException2("bodyがnullです。")
  // Any identity that is not a User fails here, after the token has already been saved.
  val user = wallet.identity as? User
            ?: throw ApiException2("identityがUserではありません。")
  wallet.saveInfoToGuardPrefs(user)
  return Result.Empty
}

/** [create] as the block that execWithComplete runs for the new wallet. */
class WalletCreateContinuation(private val settings: WalletRepository, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Result {
  override suspend fun invoke() = settings.create()
}
