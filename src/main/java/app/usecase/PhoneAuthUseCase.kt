/*
 * Reports whether phone authentication is enabled. It fetches the per-environment settings through
 * the app-setting repository and returns their usePhoneAuth flag, or the fetch's failure.
 */
package app.usecase

import app.model.Result2 as Result
import app.repository.AppSettingRepository
import app.repository.EnvironmentCoroutine
import app.repository.PhoneAuthRepository

/**
 * 環境ごとの設定から電話認証が使えるかを確認する窓口です。
 *
 * @param authService 環境ごとの設定の取得を依頼する仕組み
 */
class PhoneAuthUseCase(
    private val authService: AppSettingRepository,
    val envRepository: PhoneAuthRepository,
) {
    /**
     * この環境で電話認証の機能が使えるかどうかを、環境ごとの設定の取得から確認します。
     *
     * 設定を読み出せなかった場合は失敗の結果をそのまま伝えます。
     *
     * @return 電話認証が使えるかどうか、または設定を読み出せなかった失敗の結果
     */
    suspend fun usePhoneAuth(): Result<Boolean> {
        val environmentResult = authService.execWithResult("環境毎の機能使用有無の取得", EnvironmentCoroutine(authService))

        return when (environmentResult) {
            is Result.Success -> {
                Result.Success(environmentResult.value.usePhoneAuth)
            }

            is Result.Failure -> {
                // A new Failure is built so that the error fits a Boolean result instead of the
                // environment type.
                Result.Failure(environmentResult.error)
            }
        }
    }

}
