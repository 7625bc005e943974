/*
 * Sends the given phone number for the stored user ID to the identities API and returns
 * Result.Empty. RegisterPhoneNumberCont binds the number in its constructor, so the call runs as a
 * no-argument suspend function.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.RegisterPhoneNumberRequest

/**
 * 電話番号を登録する
 */
suspend fun PhoneAuthRepository.registerPhoneNumber(phoneNumber: String): Result {
  val request = RegisterPhoneNumberRequest(phoneNumber)
  identitiesApi.registerPhoneNumber(storage.getUserId(), request)
  return Result.Empty
}

class RegisterPhoneNumberCont(private val phoneNumber: String, private val repository: PhoneAuthRepository) : suspend () -> Result {
    override suspend fun invoke() = repository.registerPhoneNumber(phoneNumber)
}
