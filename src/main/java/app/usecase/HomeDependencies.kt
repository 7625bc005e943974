/*
 * Groups the wallet, user, session, HTTP API, manual and app-setting repositories with the
 * push-notification setting so they can be passed as one object.
 */
package app.usecase

import app.repository.HttpApiRepository
import app.repository.ManualRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.repository.AppSettingRepository
import app.wallet.integration.PushNotificationSetting

class HomeDependencies(
    val walletRepository: WalletRepository,
    val settings: UserRepository,
    val pointService: SessionRepository,
    val cardService: HttpApiRepository,
    val deviceInfo: ManualRepository,
    val accountRepository: AppSettingRepository,
    val pointSettingStore: PushNotificationSetting
)
