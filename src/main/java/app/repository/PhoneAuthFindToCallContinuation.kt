/*
 * Restarts phone authentication for a wallet, keeps the returned phone transaction id in the
 * repository's name property, and yields the phone number to call.
 */
package app.repository

import app.model.Result2

suspend fun PhoneAuthRepository.findToCallPhoneNumber(input: WalletNo): Result2<String> {
    val response = authsApi.restartPhoneAuth(input.value)
    name = response.phoneTransactionId
    return response.authPhoneNumber.toSuccessResult()
}

class PhoneAuthFindToCallContinuation(private val repository: PhoneAuthRepository) : suspend (WalletNo) -> Result2<String> {
    override suspend fun invoke(input: WalletNo) = repository.findToCallPhoneNumber(input)
}
