/*
 * Reports whether the user has a healthcare ID, fetching and caching it when it is first needed. A
 * stored ID that differs from the default returns true at once. Otherwise the ID API is called: on
 * success, the id and activation time are saved to storage and true is returned. A not-found code
 * gives false, and any other error response is thrown.
 */
package app.repository

import app.util.Logger2 as Logger
import app.model.Result2
import retrofit2.HttpException

class RegisterHealthCareCheck(
    private val repository: HealthCareRepository,
) : suspend () -> Result2<Boolean> {

    override suspend fun invoke(
    ): Result2<Boolean> {
        val pref = repository.preferences
        // 既にhealthCareAPIが実行されIDの保存が完了している場合
        if (pref.healthcareId != pref.DEFAULT_HEALTHCARE_ID) {
            Logger.log("ヘルスケアIDをローカルストレージから取得")
            return Result2.Success(true)
        }

        Logger.log("【API実行】ヘルスケアID取得APIを実行します。")
        val res = repository.healthcareApi.getHealthcareId(
            id = pref.userId,
        )
        // Both values are saved here, so later calls take the early return and skip the network.
        if (res.isSuccessful) {
            val healthcareId = res.body()!!
            pref.storage.save(healthcareId.id, pref.healthcareIdKey)
            // The activation time is stored as epoch seconds, not as the date-time object.
            pref.storage.save(
                healthcareId.activateDatetime.toEpochSecond(),
                pref.activateDatetimeKey
            )
            return Result2.Success(true)
        }
        // HealthCareAPI実行時にAPIエラーが発生した場合
        if (res.raw().code != repository.notFoundCode) {
            throw HttpException(res)
        }
        // notFoundCodeが返却された場合は未登録とする
        return Result2.Success(false)
    }
}
