/*
 * Asks the sessions API to reissue an auth code, using the current republish token and device
 * identity number. It returns the login data with the republish token taken from the response.
 */
package app.repository

import app.model.LoginAuthentication
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Body3

suspend fun AuthRepository.rePublishAuthCode(
  request: LoginAuthentication,
): Result2<LoginAuthentication> {
  // The platform is always sent as ANDROID.
  val response = sessionsApi.republishAuthCode(
    Body3(
      republishingToken = request.republishToken,
      deviceIdentityNumber = request.deviceIdentityNo,
      platform = Body3.Platform.ANDROID
    )
  )
  // The token in the response replaces the one that was sent, so a later reissue must start from
  // this returned object.
  return Result2.Success(request.withRepublishToken(response.republishingToken))
}

class RePublishAuthCodeCoroutine(
    private val loginAuthentication: LoginAuthentication,
    private val sessionRepository: AuthRepository
) : suspend () -> Result2<LoginAuthentication> {
    override suspend fun invoke() = sessionRepository.rePublishAuthCode(loginAuthentication)
}
