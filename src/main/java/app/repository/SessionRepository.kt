/*
 * Holds the preferences, a PushNotificationSetting, Retrofit, API and DAO dependencies for session
 * work, and passes preferences to BaseRepository. Its one operation, saveSession, delegates to a
 * companion extension that writes the user's fields into preferences.
 */
package app.repository

import app.api.IdentityApi
import app.api.SessionApi
import app.secure.AppConfig
import dao.QuaternaryDaoHolder
import dao.QuinaryDaoHolder
import dao.TertiaryDaoHolder
import app.model.User
import app.wallet.integration.PushNotificationSetting
import jp.elrirel.wallet.data.local.database.DaoHolder
import retrofit2.Retrofit

class SessionRepository(
    val preferences: AppConfig,
    val sessionStore: PushNotificationSetting,
    val retrofit: Retrofit,
    val sessionsApi: SessionApi,
    val identitiesApi: IdentityApi,
    val database: DaoHolder,
    val cardCache: TertiaryDaoHolder,
    val coinCache: QuaternaryDaoHolder,
    val balanceCache: QuinaryDaoHolder
) : BaseRepository(preferences) {
    /**
     * ログインしたユーザーのセッション情報を保存する
     */
    fun saveSession(user: User) = user.saveSession(preferences)

    companion object {
        // Writes the same fields as PhoneAuthRepository.login does after its API call, resetting
        // the current identity to the default and zeroing pointUse and transfer.
        internal fun User.saveSession(preferences: AppConfig) {
            preferences.userId = id
            preferences.currentIdentityId = preferences.defaultIdentityId
            preferences.pointUse = 0
            preferences.transfer = 0
            preferences.isVerified = this.isVerified
            preferences.nickname = this.nickname
            preferences.active = this.isActive()
        }
    }


}
