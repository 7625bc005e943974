/*
 * Builds the app's overall settings from a stored settings row plus shared-preference flags, saves
 * edited settings, and stores PIN data. find() picks an execution wrapper by whether a wallet
 * number is stored. Both branches build the same OverallSetting, except for the wallet number
 * given to toAppSetting. readLocalSetting supplies the PIN state, which feeds both the mapped
 * setting and isPincodeSetting. recordSyncTime writes a sync timestamp and sets the terms-agreed
 * flag that find() later reads through termAgreeKey.
 */
package app.repository

import app.api.AppInfoApi
import app.api.PasswordResetApi
import app.data.entity.AppSettingEntity
import app.mapper.toAppSetting
import app.model.AppSetting
import app.model.OverallSetting
import app.model.Pincode
import app.model.Result2
import app.secure.AppConfig
import app.wallet.integration.PushNotificationSetting
import app.wallet.integration.FirebaseRemoteConfig as RemoteConfigLoader
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.ZoneId
import jp.elrirel.wallet.data.local.database.DaoHolder
import okhttp3.OkHttpClient

/**
 * ioDispatcher is the remote-config loader that loadAppReviewSetting delegates to; servicesApi,
 * recoveriesApi, okHttpClient, moshi and mainDispatcher are held but not read by the methods here.
 */
class AppSettingRepository(
    val servicesApi: AppInfoApi,
    val recoveriesApi: PasswordResetApi,
    private val appDatabase: DaoHolder,
    val preferences: AppConfig,
    val okHttpClient: OkHttpClient,
    val moshi: Moshi,
    val mainDispatcher: PushNotificationSetting,
    private val ioDispatcher: RemoteConfigLoader,
) : BaseRepository(preferences) {
    suspend fun find(): Result2<OverallSetting> {
        // When no wallet number is stored, the elvis returns the whole method from this block, so
        // the wallet branch below runs only when preferences.walletNo is non-null.
        val walletNo = preferences.walletNo ?: return execWithResult("アプリ設定情報取得（wallet未生成）") {
            // With no stored row, this default shows the balance, requires the PIN for every
            // action and turns fingerprint off. It is not saved, so it is rebuilt on every call
            // until save() writes a row.
            val appSetting = appDatabase.dao.load() ?: AppSettingEntity(
                id = 1L,
                isShowBalanceTop = true,
                isUsePincodeOnStart = true,
                isUsePincodeOnPayment = true,
                isUsePincodeOnReload = true,
                isUsePincodeOnTransfer = true,
                isUsePincodeOnAccount = true,
                isUsePincodeOnRefund = true,
                isUsePincodeOnUtilityBills = true,
                isUseFingerprintAuth = false,
                isNeverDisplayNextTimeActPayUtilityBillsTutorial = false,
            )

            // Passes the repository itself; the result is null when no PIN is stored.
            val local = readLocalSetting(this)
            // Both top-area visibility flags default to true when their keys were never written.
            val visibleHealthCareAreaOnTop = preferences.sharedPrefsDataSource.getBoolean(
                preferences.visibleHealthCareAreaOnTopKey,
                true
            )
            val visibleManualAreaOnTop = preferences.sharedPrefsDataSource.getBoolean(
                preferences.visibleManualAreaOnTopKey,
                true
            )
            // The wallet number is null here because none is stored yet.
            val settingEntity =
                appSetting.toAppSetting(
                    null,
                    local,
                    visibleHealthCareAreaOnTop,
                    visibleManualAreaOnTop
                )
            // The agreement, tutorial and opt-in flags default to false; termAgree turns true once
            // recordSyncTime has run.
            val termAgree =
                preferences.sharedPrefsDataSource.getBoolean(preferences.termAgreeKey, false)
            val settlementAgree =
                preferences.sharedPrefsDataSource.getBoolean(preferences.settlementAgreeKey, false)
            val finishedTutorial =
                preferences.sharedPrefsDataSource.getBoolean(preferences.finishedTutorialKey, false)
            val optinEnded = preferences.sharedPrefsDataSource.getBoolean(preferences.optinEndedKey, false)

            // isPincodeSetting is true only for a non-empty stored PIN; hasJwt only checks that a
            // token is present.
            Result2.Success(OverallSetting(
                isTermAgree = termAgree,
                isSettlementAgree = settlementAgree,
                isFinishedTutorial = finishedTutorial,
                isOptinEnded = optinEnded,
                appSetting = settingEntity,
                latestReloadType = preferences.serviceType,
                isPincodeSetting = local != null,
                hasJwt = preferences.jwt != null,
            ))
        }

        // The lambda's walletNo shadows the local one read above; the value used comes from the
        // wrapper.
        return execWithResultArgWalletNo("アプリ設定情報取得（wallet生成済）") { walletNo ->
            val appSetting = appDatabase.dao.load() ?: AppSettingEntity(
                id = 1L,
                isShowBalanceTop = true,
                isUsePincodeOnStart = true,
                isUsePincodeOnPayment = true,
                isUsePincodeOnReload = true,
                isUsePincodeOnTransfer = true,
                isUsePincodeOnAccount = true,
                isUsePincodeOnRefund = true,
                isUsePincodeOnUtilityBills = true,
                isUseFingerprintAuth = false,
                isNeverDisplayNextTimeActPayUtilityBillsTutorial = false,
            )

            val local = readLocalSetting(this)
            val visibleHealthCareAreaOnTop = preferences.sharedPrefsDataSource.getBoolean(
                preferences.visibleHealthCareAreaOnTopKey,
                true
            )
            val visibleManualAreaOnTop = preferences.sharedPrefsDataSource.getBoolean(
                preferences.visibleManualAreaOnTopKey,
                true
            )
            val settingEntity =
                appSetting.toAppSetting(walletNo, local, visibleHealthCareAreaOnTop, visibleManualAreaOnTop)
            val termAgree =
                preferences.sharedPrefsDataSource.getBoolean(preferences.termAgreeKey, false)
            val settlementAgree =
                preferences.sharedPrefsDataSource.getBoolean(preferences.settlementAgreeKey, false)
            val finishedTutorial =
                preferences.sharedPrefsDataSource.getBoolean(preferences.finishedTutorialKey, false)
            val optinEnded = preferences.sharedPrefsDataSource.getBoolean(preferences.optinEndedKey, false)

            Result2.Success(OverallSetting(
                isTermAgree = termAgree,
                isSettlementAgree = settlementAgree,
                isFinishedTutorial = finishedTutorial,
                isOptinEnded = optinEnded,
                appSetting = settingEntity,
                latestReloadType = preferences.serviceType,
                isPincodeSetting = local != null,
                hasJwt = preferences.jwt != null,
            ))
        }
    }

    /**
     * Copies every field one to one, including id, so any new AppSetting field must be added here
     * or it is dropped on save.
     */
    suspend fun save(appSetting: AppSetting) {
        val entity = AppSettingEntity(
            id = appSetting.id,
            isShowBalanceTop = appSetting.isShowBalanceTop,
            isUsePincodeOnStart = appSetting.isUsePincodeOnStart,
            isUsePincodeOnPayment = appSetting.isUsePincodeOnPayment,
            isUsePincodeOnReload = appSetting.isUsePincodeOnReload,
            isUsePincodeOnTransfer = appSetting.isUsePincodeOnTransfer,
            isUsePincodeOnAccount = appSetting.isUsePincodeOnAccount,
            isUsePincodeOnRefund = appSetting.isUsePincodeOnRefund,
            isUsePincodeOnUtilityBills = appSetting.isUsePincodeOnUtilityBills,
            isUseFingerprintAuth = appSetting.isUseFingerprintAuth,
            isNeverDisplayNextTimeActPayUtilityBillsTutorial = appSetting.isNeverDisplayNextTimeActPayUtilityBillsTutorial,
        )

        appDatabase.dao.upsert(entity)
    }

    /**
     * The zone conversion only serves to get an instant; toEpochSecond gives the same seconds
     * whatever the system zone.
     */
    fun recordSyncTime() {
        val now = LocalDateTime.now().atZone(ZoneId.systemDefault())

        // setLong takes the value before the key, while setBoolean below takes the key first.
        preferences.sharedPrefsDataSource.setLong(now.toEpochSecond(), preferences.syncTimeKey)

        // 規約同意をOnにする
        preferences.sharedPrefsDataSource.setBoolean(preferences.termAgreeKey, true)
    }

    /**
     * Reads the PIN and its lock state from shared preferences through the repository passed in. A
     * missing PIN key is treated as an empty string.
     */
    internal fun readLocalSetting(repository: AppSettingRepository): Pincode? {
        val pincode =
            repository.preferences.sharedPrefsDataSource.getString(repository.preferences.pincodeKey)
                ?: ""
        // An empty PIN yields null, so the miss count and lock time are only read when a PIN
        // exists. For example, a PIN with no miss key gives countMiss 0 and resetPincode false.
        return if (pincode.isNotEmpty()) {
            val countMiss =
                repository.preferences.sharedPrefsDataSource.getInt(
                    repository.preferences.countMissKey,
                    0
                )
            val lockTime =
                repository.preferences.sharedPrefsDataSource.getLong(
                    repository.preferences.lockTimeKey
                )
            val resetPincode =
                repository.preferences.sharedPrefsDataSource.getBoolean(
                    repository.preferences.resetPincodeKey,
                    false
                )
            Pincode(pincode, countMiss, lockTime, resetPincode)
        } else {
            null
        }
    }

    /** Whether this user is asked for a store review (remote setting). */
    suspend fun loadAppReviewSetting(): Boolean = ioDispatcher.loadAppReviewSetting()

    /** The setting as the PIN setting screen loads it. */
    suspend fun fetchUserInfo(): Result2<OverallSetting> = find()

    /** Stores the PIN set on the PIN setting screen. */
    fun savePincode(pincode: String) {
        // Writes through preferences.store under pincodeKey, the key readLocalSetting reads.
        preferences.store.putString(preferences.pincodeKey, pincode)
    }

    /** Resets the PIN on the server, then stores the new one (see savePinCodeFromResetContinuation). */
    suspend fun savePinCodeFromReset(pinCode: String): app.model.Result =
        execWithComplete("PINコードのリセット") { savePinCodeFromResetContinuation(this, pinCode) }
}
