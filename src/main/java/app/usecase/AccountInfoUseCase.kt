/*
 * Reads the overall settings from the settings repository and exposes that same repository to
 * callers that save through it.
 */
package app.usecase

import app.model.OverallSetting
import app.model.Result2
import app.repository.AppSettingRepository

/**
 * 設定情報の取得
 */
class AccountInfoUseCase(private val repository: AppSettingRepository) {

    suspend fun fetchAccountInfo(): Result2<OverallSetting> =
        repository.find()

    /** The settings repository, which AppSettingPincodeViewModel saves through. */
    val accountRepository: AppSettingRepository get() = repository
}
