/*
 * Reads and updates the point-usage setting through the user repository. The session, app-setting
 * and push-notification members are only held for callers, with sessionRepository as a second name
 * for the session repository.
 */
package app.usecase

import app.model.Result
import app.model.Result2
import app.repository.AppSettingRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import app.repository.findUsePoint
import app.repository.UpdateUsePointContinuation
import app.wallet.integration.PushNotificationSetting

/**
 * ポイント使用設定をコントロール
 */
class PointUsageUseCase(
    val settings: UserRepository,
    val pointService: SessionRepository,
    val accountRepository: AppSettingRepository,
    val pointSettingStore: PushNotificationSetting
) {

    /** The session repository under the name the login steps use. */
    val sessionRepository: SessionRepository get() = pointService

    suspend fun getPointUsageSetting(): Result2<Boolean> {
        // findUsePoint is wrapped in a lambda so execWithResult runs it under its label and
        // returns the flag inside Result2.
        return settings.execWithResult(
            "ポイント利用設定の取得",
            { findUsePoint(settings) }
        )
    }

    suspend fun updatePointUsageSetting(enabled: Boolean): Result {
        // Passes the new flag and the user repository, with null as the third argument, and
        // returns whatever Result execWithComplete produces.
        return settings.execWithComplete(
            "ポイント利用設定の更新",
            UpdateUsePointContinuation(enabled, settings, null)
        )
    }
}
