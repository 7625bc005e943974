/*
 * Holds the settings, wallet and user repositories for start-up steps and works out, from the
 * per-environment feature settings, whether user attributes are used.
 */
package app.usecase

import app.model.Result2
import app.repository.AppSettingRepository
import app.repository.EnvironmentCoroutine
import app.repository.UserRepository
import app.repository.WalletRepository

/**
 * The start screens' steps read the three repositories through this use case.
 */
class AppStartUseCase(
    val repository: AppSettingRepository,
    val settings: WalletRepository,
    val userSettings: UserRepository,
) {

    /**
     * ユーザー属性を使用するかを取得する
     */
    suspend fun useUserAttribute(): Result2<Boolean> =
        when (val result = repository.execWithResult("環境毎の機能使用有無の取得", EnvironmentCoroutine(repository))) {
            is Result2.Success -> {
                // Only the useUserAttribute flag is kept from the settings. A failure passes its
                // error through unchanged.
                Result2.Success(result.value.useUserAttribute)
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
}
