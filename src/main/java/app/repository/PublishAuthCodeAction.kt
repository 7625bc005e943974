/*
 * Sends an auth-code request made from the email, the stored popinfo ID, the ANDROID platform and
 * the password value. It returns an AuthCode that combines those inputs with the republishing
 * token from the response. PublishAuthCodeAction binds both inputs into a suspend function that
 * takes no arguments.
 */
package app.repository

import app.model.AuthCode
import app.model.Result2
import app.platform.Email
import app.platform.Password
import jp.elrirel.wallet.data.remote.models.Body2

suspend fun AuthRepository.publishAuthCode(authRequest: Email, authCode: Password): Result2<AuthCode> {
    val request = Body2(
        authRequest.value,
        sessionStore.getPopinfoId().orEmpty(),
        Body2.Platform.ANDROID,
        authCode.value,
    )
    val result = sessionsApi.requestAuthCode(request)
    return Result2.Success(
        AuthCode(
            authRequest = authRequest,
            authenticationResult = authCode,
            clientId = sessionStore.getPopinfoId().orEmpty(),
            verificationId = result.republishingToken,
        ),
    )
}

class PublishAuthCodeAction(
    private val repository: AuthRepository,
    private val authRequest: Email,
    private val authCode: Password
) : suspend () -> Result2<AuthCode> {
    override suspend fun invoke() = repository.publishAuthCode(authRequest, authCode)
}
