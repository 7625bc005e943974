/*
 * Tracks an operation window. recordOperationStart stores the current epoch second in the settings
 * preferences. checkOperationTimeout reads that stored value on the IO dispatcher and compares the
 * seconds elapsed since then against a limit given in minutes.
 */
package app.usecase

import org.threeten.bp.ZonedDateTime as t_2
import app.util.Logger2 as Logger
import app.preference.ConfigReader
import app.repository.AppSettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 業務時間の経過を確認し、業務開始時刻を記録する窓口です。
 *
 * @param walletStore 業務開始時刻を保存・読み出しする設定を持つ倉庫
 */
class TimeOperationUseCase(
    private val walletStore: AppSettingRepository,
) {
    /**
     * 保存された業務開始時刻から現在時刻までの経過秒数が、規定時間を越えたかどうかを返します。
     *
     * @param timeLimit 規定時間（分）
     * @return 経過秒数が規定時間を越えていればtrue、そうでなければfalse
     */
    suspend fun checkOperationTimeout(timeLimit: Long): Boolean = withContext(Dispatchers.IO) {
        val operationStart = ConfigReader.readLong(walletStore.preferences.store, walletStore.preferences.operationStartKey)
        val setEventTime = t_2.now().toEpochSecond()

        val elapsed = setEventTime - operationStart
        // Converts minutes to seconds: a limit of 30 gives 1800, so 1800 seconds elapsed returns
        // false and 1801 returns true.
        val limit = timeLimit * 60

        Logger.debug("業務時間のチェック 経過時間(秒)=$elapsed 規定時間(秒)=$limit")

        elapsed > limit
    }

    /**
     * 現在時刻を業務開始時刻として書き留めます。
     */
    fun recordOperationStart() {
        val finishTime = t_2.now().toEpochSecond()
        Logger.debug("業務開始時刻: $finishTime")
        // Overwrites any earlier start, so each call restarts the window.
        walletStore.preferences.store.saveLong(value = finishTime, key = walletStore.preferences.operationStartKey)
    }
}
