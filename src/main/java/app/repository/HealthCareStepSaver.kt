/*
 * Uploads daily step counts to the healthcare API. On success it may set the unread-history flag,
 * and it stores the start of the newest saved day as an epoch second. A 409 returns Empty with
 * nothing stored, and any other failure is thrown as HttpException.
 */
package app.repository

import app.model.HealthCareData
import app.model.Result
import app.rx.helper.MeasurementType
import jp.elrirel.wallet.data.remote.models.HealthcareData
import app.util.Logger2
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import retrofit2.HttpException

class HealthCareStepSaver(
    private val steps: List<HealthCareData>,
    private val repository: HealthCareRepository
) {
    suspend fun load(): Result {
        // Every entry needs a non-null stepCount; a null throws NullPointerException before any
        // request is sent.
        val data = steps.map {
            HealthcareData(
                MeasurementType.stepCount.value,
                it.date,
                it.stepCount!!,
            )
        }

        Logger2.log("【API実行】ヘルスケア情報登録APIを実行します。")
        steps.forEach { Logger2.log("   【デバッグ】保存する歩数データ: ${it.date} step=${it.stepCount}") }

        val response =
            repository.healthcareApi.postHealthcareData(
                repository.preferences.userId,
                data
            )
        Logger2.log("レスポンスコード: ${response.raw().code}")

        // Whether a body exists, not what it holds, decides the unread flag.
        if (response.isSuccessful) {
            if (response.body() != null) {
                Logger2.log("未読の達成履歴をアリにします")
                repository.preferences.putBoolean(repository.preferences.unreadHistoryKey, true)
            }
            // An empty list skips this, so no timestamp is written.
            steps.maxByOrNull { it.date }?.let {
                Logger2.log("   保存した中で最新の歩数データ: ${it.date}")
                val d = it.date
                // Midnight of the newest date, using the system offset in force now rather than
                // the offset on that date; for example, a day at +09:00 gives 15:00 UTC on the
                // previous day.
                val timestamp = OffsetDateTime.of(
                    d.year, d.monthValue, d.dayOfMonth,
                    0, 0, 0, 0,
                    ZoneId.systemDefault().rules.getOffset(Instant.now())
                ).toEpochSecond()
                repository.preferences.putLong(repository.preferences.lastStepKey, timestamp)
            }

            return Result.Empty
        } else if (response.code() == repository.conflictCode) {
            // Returns Empty without touching the unread flag or the last-step time.
            return Result.Empty
        } else {
            throw HttpException(response)
        }
    }
}
