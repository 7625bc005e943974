/*
 * Starts phone authentication at login for a wallet, stores the returned phone transaction id in
 * the repository's name property, and returns the number to call.
 */
package app.repository

import app.model.Result2

suspend fun PhoneAuthRepository.findToCallPhoneNumberOnLogin(input: WalletNo): Result2<String> {
    val response = authsApi.startPhoneAuth(input.value)
    name = response.phoneTransactionId
    return response.authPhoneNumber.toSuccessResult()
}

class PhoneAuthFindToCallOnLoginContinuation(private val repository: PhoneAuthRepository) : suspend (WalletNo) -> Result2<String> {
    override suspend fun invoke(input: WalletNo) = repository.findToCallPhoneNumberOnLogin(input)
}
