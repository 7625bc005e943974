/*
 * Passes setting and user reads straight through to the two repositories, and keeps a miss counter
 * and a lock time in the settings repository's shared preferences. incrementCountMiss reads the
 * stored count and writes it back plus one, and clearCountMiss writes 0 under the same key.
 */
package app.usecase

import app.model.AppSetting
import app.model.OverallSetting
import app.model.Pincode
import app.model.Result
import app.model.Result2
import app.model.User
import app.repository.AppSettingRepository
import app.repository.UserRepository

/**
 * Holds the card service and store: the app settings, the pincode state and the user.
 */
class CardUseCase(
    val cardService: AppSettingRepository,
    private val cardStore: UserRepository,
) {
    suspend fun getOverallSetting(): Result2<OverallSetting> = cardService.find()

    /**
     * execWithComplete runs the block under the given label, and the block returns Result.Empty
     * once save returns.
     */
    suspend fun saveAppSetting(appSetting: AppSetting): Result =
        cardService.execWithComplete("アプリ設定の保存") {
            cardService.save(appSetting)
            Result.Empty
        }

    suspend fun getUser(): Result2<User> = cardStore.find()

    fun getPincode(): Pincode? = cardService.readLocalSetting(cardService)

    fun incrementCountMiss() {
        val preferences = cardService.preferences
        // A key that is absent reads as 0, so the first miss stores 1.
        val countMiss = preferences.sharedPrefsDataSource.getInt(preferences.countMissKey, 0)
        preferences.sharedPrefsDataSource.setInt(countMiss + 1, preferences.countMissKey)
    }

    fun clearCountMiss() {
        val preferences = cardService.preferences
        preferences.sharedPrefsDataSource.setInt(0, preferences.countMissKey)
    }

    /**
     * The time is stored as given; no unit or conversion is applied here.
     */
    fun saveLockTime(lockTime: Long) {
        val preferences = cardService.preferences
        preferences.sharedPrefsDataSource.setLong(lockTime, preferences.lockTimeKey)
    }
}
