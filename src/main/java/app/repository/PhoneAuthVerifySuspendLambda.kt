/*
 * Verifies phone call authentication for an account, using the transaction ID kept in the
 * repository's name, and wraps the mapped PhoneAuthStatus in a success.
 */
package app.repository

import app.extension.toPhoneAuthStatus
import app.model.ApiException2
import app.model.PhoneAuthStatus
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.PhoneAuthStatusRequest

internal class PhoneAuthVerifySuspendLambda(
        private val repository: PhoneAuthRepository,
) : suspend (AccountHolder) -> Result2<PhoneAuthStatus> {

    override suspend fun invoke(accountNo: AccountHolder): Result2<PhoneAuthStatus> {
        return repository.authsApi
                .verifyPhoneAuth(
                        accountNo.value,
                        PhoneAuthStatusRequest(repository.name ?: throw ApiException2("着信認証トランザクションIDがnullです。"))
                )
                .toPhoneAuthStatus()
                .let { Result2.Success(it) }
    }
}
