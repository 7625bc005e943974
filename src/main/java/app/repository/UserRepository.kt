/*
 * Repository for the identity stored in preferences. find loads the identity with its email and
 * adds a point-use flag from a second call. It then caches several user flags in preferences and
 * returns the user. findVerifyInfo delegates to findVerifyContinuation, and both run inside
 * execWithResult with a label.
 */
package app.repository

import app.api.IdentificationApi
import app.api.IdentityApi
import app.api.IdentityCredentialApi
import app.api.PasswordResetApi
import app.secure.AppConfig
import app.model.Result2
import app.mapper.toIdentityWithEmail
import app.model.User
import app.model.User.Companion.withUsePoint
import app.wallet.integration.PushNotificationSetting

class UserRepository(
        val preferences: AppConfig,
        val sessionProvider: PushNotificationSetting,
        val identitiesApi: IdentityApi,
        val identityUtilsApi: IdentityCredentialApi,
        val identificationApi: IdentificationApi,
        val recoveriesApi: PasswordResetApi
) : BaseRepository(preferences) {

    suspend fun find(): Result2<User> = execWithResult("ユーザー情報取得") {

        val result = identitiesApi.getIdentityWithEmail(preferences.identityId())
        val user = result.toIdentityWithEmail(sessionProvider.getPopinfoId())
                .let { user ->
                    val usePoint = identitiesApi.getIdentityPointUse(user.id)
                    // The API reports usePoint as a number, and only exactly 1 means the user uses
                    // points.
                    user.withUsePoint(usePoint.usePoint == 1L)
                }.also {
                    // These writes happen before Success is returned, so the preferences hold the
                    // last successfully loaded user. If either API call throws, the preferences
                    // are left unchanged.
                    preferences.store.putBoolean(preferences.verifiedKey, it.isVerified)
                    preferences.store.putBoolean(preferences.hasEmailKey, it.hasEmail)
                    preferences.store.putString(preferences.nicknameKey, it.nickname)
                    preferences.store.putBoolean(preferences.needPincodeResetKey, it.isNeedPincodeReset)
                }
        Result2.Success(user)
    }

    suspend fun findVerifyInfo(): Result2<app.model.Verify> = execWithResult("本人確認情報取得") {
        findVerifyContinuation(this)
    }

}
