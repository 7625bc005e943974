/*
 * Checks the state of phone call authentication for a wallet by sending the stored transaction ID
 * again and converting the reply into a PhoneAuthStatus.
 */
package app.repository

import app.extension.toPhoneAuthStatus
import app.model.ApiException2
import app.model.PhoneAuthStatus
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.PhoneAuthStatusRequest

/**
 * 着信認証の状態を取得する
 */
suspend fun PhoneAuthRepository.verify(walletNo: WalletNo): Result2<PhoneAuthStatus> {
  // The repository's name holds the transaction ID. When it is null, ApiException2 is thrown
  // before any request is sent.
  val transactionId = name ?: throw ApiException2("着信認証トランザクションIDがnullです。")
  val request = PhoneAuthStatusRequest(transactionId)
  val response = authsApi.reverifyPhoneAuth(walletNo.value, request)
  val result = response.toPhoneAuthStatus()
  return Result2.Success(result)
}

class VerifyPhoneAuthCont(private val repository: PhoneAuthRepository) : suspend (WalletNo) -> Result2<PhoneAuthStatus> {
    override suspend fun invoke(walletNo: WalletNo) = repository.verify(walletNo)
}
