/*
 * Reads step history for a date range from the health-care repository and saves height and weight
 * data through it. It also reads from stored preferences whether health-care linking is enabled.
 * The companion check compares freshly fetched step data with what was last sent and needs no
 * instance, so callers can test data before saving it. Reads and saves go through the repository's
 * exec wrappers, which label each call and return Result2 or Result.
 */
package app.usecase

import app.model.HealthCareData
import org.threeten.bp.LocalDate as HealthCareDate
import app.model.HealthCareHistory
import app.model.Result
import app.model.Result2
import app.repository.HealthCareRepository
import app.repository.HealthScoreStepHistoryAction
import app.repository.SaveHealthCareDataAction
import app.repository.UserRepository
import app.util.Logger2

/**
 * ヘルスケア情報取得関連
 */
class HealthScoreUseCase(val healthRepository: HealthCareRepository, private val settings: UserRepository) {

    /**
     * ヘルスケア履歴の取得。過去指定日数の歩数情報をリストで取得する
     *
     * @return 非同期処理結果
     */
    suspend fun getHealthScoreStepHistory(
        from: HealthCareDate,
        to: HealthCareDate
    ): Result2<List<HealthCareHistory>> =
        healthRepository.execWithResult(
            repositoryName = "ヘルスケア履歴情報取得（歩数）",
            function = HealthScoreStepHistoryAction(healthRepository, from, to)
        )

    /**
     * ヘルスケア連携の有効無効チェック
     */
    fun isHealthScoreEnabled(): Boolean {
        val config = healthRepository.preferences
        // The flag defaults to false when the key was never stored, so linking counts as off until
        // it is turned on.
        return config.preferences.getBoolean(config.healthScoreKey, false)
    }

    /**
     * ヘルスケア情報の保存
     *
     * @param bodyData: ヘルスケアデータ
     */
    suspend fun saveHealthScoreBodyData(bodyData: HealthCareData): Result =
        healthRepository.execWithComplete(
            "ヘルスケア情報の保存処理。身長/体重のみ",
            SaveHealthCareDataAction(listOf(bodyData), healthRepository)
        )

    companion object {

        /**
         * 取得したデータが前回と同じデータかチェックする
         * → true:前回と同じ false:前回と異なる
         */
        fun isStepDataUnchanged(
            previousStepData: List<HealthCareData>?,
            currentStepData: List<HealthCareData>
        ): Boolean {
            // With no earlier data there is nothing to compare, so the result is false and the
            // data gets saved.
            if (previousStepData == null) {
                Logger2.log("前回歩数がないので保存する")
                return false
            }
            // 2日分以上のデータを取得した場合
            if (currentStepData.size > 2) {
                Logger2.log("取得したデータが2日分以上なので保存する")
                return false
            }
            // Only the entry with the latest date is compared, and an empty list counts as zero
            // steps. Example: a previous latest of 5000 and a current latest of 5000 gives true;
            // 5000 against 5200 gives false; two empty lists give 0 against 0, which is true.
            val currentStepCount = currentStepData.maxByOrNull { it.date }?.stepCount ?: 0
            val previousStepCount = previousStepData.maxByOrNull { it.date }?.stepCount ?: 0
            Logger2.log("前回流した歩数($previousStepCount) 取得した歩数($currentStepCount)")

            return when {
                currentStepCount != previousStepCount -> {
                    Logger2.log("取得したデータが前回と異なるので保存する")
                    false
                }
                else -> {
                    Logger2.log("取得したデータが前回と同じなのでスルーする")
                    true
                }
            }
        }

    }

}
