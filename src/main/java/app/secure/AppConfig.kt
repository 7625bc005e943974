/*
 * Keeps the app's session, PIN, banking reload, notice and health care state in one EncryptedPrefs
 * store, under fixed key strings with typed accessors over them. Reads call the store's getters
 * with a default for a missing key; writes call its put methods, whose putInt and putLong take the
 * value first and the key second. Many members are aliases that reach the same key, so a write
 * through one name shows through all the others. keyDefaults pairs each migrated key with a flag
 * that migrationKeys hands to the preference migration.
 */
package app.secure

import app.model.ServiceType

/**
 * No value is cached here, so every getter reads the store and sees the latest write made through
 * any alias.
 */
class AppConfig(val prefs: EncryptedPrefs) {
    /**
     * These strings are the names saved in the store; renaming one leaves the values saved under
     * the old name unread.
     */
    private val termAgreedKey = "term_agreed"
    private val termAgreedDatetimeKey = "term_agreed_datetime"
    private val settlementAgreedKey = "settlement_agreed"
    private val tutorialFinishedKey = "tutorial_finished"
    private val popinfoOptinEndedKey = "popinfo_optin_ended"
    private val refreshWalletNeededKey = "refresh_wallet_needed"
    private val myWalletNoKey = "my_wallet_no"

    /**
     * nicknameKey, pincodeKey and needPincodeResetKey are public so that callers can reach these
     * entries through the store directly.
     */
    val nicknameKey = "nickname"
    private val userIdKey = "user_id"
    private val userVerifiedKey = "user_verified"
    private val userStatusIsActiveKey = "user_status_is_active"
    private val jwtOathTokenKey = "jwt_oath_token"
    private val reauthTokenKey = "reauth_token"
    val pincodeKey = "pincode"
    private val pincodeErrorCountKey = "pincode_error_count"
    private val pincodeLockTimeKey = "pincode_lock_time"
    val needPincodeResetKey = "need_pincode_reset"

    //ログインID
    private val bankingReloadLoginIdKey = "banking_reload_login_id"
    //ログインパスワード
    private val bankingReloadLoginPasswordKey = "banking_reload_login_password"
    //ユーザID
    private val bankingReloadUserNoKey = "banking_reload_user_no"
    //口座番号
    private val bankingReloadBankAccountNoKey = "banking_reload_bank_account_no"
    //秘密の質問1
    private val bankingReloadSecretQuestion1CodeKey = "banking_reload_secret_question_1_code"
    //秘密の質問1回答
    private val bankingReloadSecretAnswer1Key = "banking_reload_secret_answer_1"
    //秘密の質問2
    private val bankingReloadSecretQuestion2CodeKey = "banking_reload_secret_question_2_code"
    //秘密の質問2回答
    private val bankingReloadSecretAnswer2Key = "banking_reload_secret_answer_2"
    //取引識別用の独自シーケンス
    private val bankingReloadTransactionNoSequenceKey = "banking_reload_transaction_no_sequence"
    private val latestNoticeReadVersionKey = "latest_notice_read_version"
    private val domainStartTimeKey = "domain_start_time"
    val visibleHealthCareAreaOnTopKey = "visible_health_care_area_on_top"
    val visibleManualAreaOnTopKey = "visible_manual_area_on_top"
    private val forceNoticeAgreeVersionKey = "force_notice_agree_version"
    private val latestReloadTypeKey = "latest_reload_type"
    private val healthCareIdKey = "health_care_id_key"
    /**
     * Returned when no health care id is stored, so an unset id (-1) is told apart from an id of
     * 0.
     */
    private val healthCareIdDefault = -1L
    private val healthCareUseStartDateKey = "health_care_use_start_date_key"
    private val healthCareLocalLatestUpdateDateKey = "health_care_local_latest_update_date_key"
    private val healthCareNewUnReadAchievementKey = "health_care_new_un_read_achievement_key"
    private val healthCarePreviousAchievementDateKey = "health_care_previous_achievement_date_key"
    private val previousTransactionTypeCodeKey = "previous_transaction_type_code_key"
    private val saveAttachedLabelInfoFinishedKey = "save_attached_label_info_finished"
    private val showRallyTutorialKey = "show_rally_tutorial_key"

    fun getHealthCareId(): Long {
        return prefs.getLong(healthCareIdKey, healthCareIdDefault)
    }

    /**
     * Gives 0 when nothing is stored, because the store's getLong defaults to 0L.
     */
    fun getHealthCareUseStartDate(): Long {
        return prefs.getLong(healthCareUseStartDateKey)
    }

    /**
     * The flag is true only for the reauth token, the PIN code, the banking login id, password,
     * user number, account number and the two secret answers. Keys outside this list, such as
     * logged_in, ticket_index, user_has_email, point_use, transfer and the rally tutorial key, are
     * not returned by migrationKeys.
     */
    private val keyDefaults = listOf(
            Pair(termAgreedKey, false),
            Pair(termAgreedDatetimeKey, false),
            Pair(settlementAgreedKey, false),
            Pair(tutorialFinishedKey, false),
            Pair(popinfoOptinEndedKey, false),
            Pair(refreshWalletNeededKey, false),
            Pair(myWalletNoKey, false),

            Pair(nicknameKey, false),
            Pair(userIdKey, false),
            Pair(userVerifiedKey, false),
            Pair(userStatusIsActiveKey, false),
            Pair(jwtOathTokenKey, false),
            Pair(reauthTokenKey, true),
            Pair(pincodeKey, true),
            Pair(pincodeErrorCountKey, false),
            Pair(pincodeLockTimeKey, false),
            Pair(needPincodeResetKey, false),

            Pair(bankingReloadLoginIdKey, true),
            Pair(bankingReloadLoginPasswordKey, true),
            Pair(bankingReloadUserNoKey, true),
            Pair(bankingReloadBankAccountNoKey, true),
            Pair(bankingReloadSecretQuestion1CodeKey, false),
            Pair(bankingReloadSecretAnswer1Key, true),
            Pair(bankingReloadSecretQuestion2CodeKey, false),
            Pair(bankingReloadSecretAnswer2Key, true),
            Pair(bankingReloadTransactionNoSequenceKey, false),

            Pair(latestNoticeReadVersionKey, false),
            Pair(domainStartTimeKey, false),
            Pair(visibleHealthCareAreaOnTopKey, false),
            Pair(visibleManualAreaOnTopKey, false),
            Pair(forceNoticeAgreeVersionKey, false),
            Pair(latestReloadTypeKey, false),
            Pair(healthCareIdKey, false),
            Pair(healthCareUseStartDateKey, false),
            Pair(healthCareLocalLatestUpdateDateKey, false),
            Pair(healthCareNewUnReadAchievementKey, false),
            Pair(healthCarePreviousAchievementDateKey, false),
            Pair(previousTransactionTypeCodeKey, false),
            Pair(saveAttachedLabelInfoFinishedKey, false)
    )

    /**
     * Null when no token is stored.
     */
    val jwtOathToken
        get() = prefs.getString(jwtOathTokenKey)
    /**
     * Codes 0 to 5 map to fixed cases, matching setLatestReloadType, so the two when blocks must
     * stay in step. With no stored value the default is findAvailable().ordinal, which is run
     * through the same when. Example: stored 2 gives MinaBanking, stored 9 falls to else and gives
     * findAvailable().
     */
    val latestReloadType
        get() = when (prefs.getInt(latestReloadTypeKey, ServiceType.findAvailable().ordinal)) {
            0 -> ServiceType.Counter
            1 -> ServiceType.SaruboboBanking
            2 -> ServiceType.MinaBanking
            3 -> ServiceType.PrepaidCard
            4 -> ServiceType.Machine
            5 -> ServiceType.SevenATM
            else -> ServiceType.findAvailable()
        }
    /**
     * The JvmName keeps this getter from clashing with getUserId() below on the JVM; 0 when no id
     * is stored.
     */
    var userId
        @JvmName("userIdValue") get() = prefs.getLong(userIdKey)
        set(value) = prefs.putLong(value, userIdKey)
    /**
     * Null when no wallet number is stored.
     */
    val myWalletNo: String?
        get() = prefs.getString(myWalletNoKey)

    /**
     * The store commits each write at once, so the flag is already saved when this returns.
     */
    fun setRefreshWalletNeeded(isNeeded: Boolean) {
        prefs.putBoolean(refreshWalletNeededKey, isNeeded)
    }
    /** Set after a payment or refund changed the wallet; the home screen then loads it again. */
    val isRefreshWalletNeeded: Boolean
        get() = prefs.getBoolean(refreshWalletNeededKey, false)
    /** The wallet screens reload the wallet while this is set. */
    fun setLoading(isNeeded: Boolean) = setRefreshWalletNeeded(isNeeded)
    /**
     * Same as setRefreshWalletNeeded, unlike the ServiceType overload of setServiceAvailable,
     * which writes the reload type and always sets the flag to true.
     */
    fun setAvailable(isNeeded: Boolean) = setRefreshWalletNeeded(isNeeded)
    fun setServiceAvailable(isNeeded: Boolean) = setRefreshWalletNeeded(isNeeded)
    /**
     * The reload type used last, under the names the reload paths use; the Seven Bank registration
     * sets it alone, and its ATM charges the wallet, which the home then loads again.
     */
    fun setServiceAvailable(serviceType: ServiceType) = setLatestReloadType(serviceType).also { setRefreshWalletNeeded(true) }
    /**
     * Both only write the reload type and leave the refresh flag alone.
     */
    fun setActiveService(serviceType: ServiceType) = setLatestReloadType(serviceType)
    fun setServiceType(serviceType: ServiceType) = setLatestReloadType(serviceType)
    /**
     * A null token removes the key, as SharedPreferences does for putString with null, so
     * jwtOathToken then reads null.
     */
    fun setJwtOathToken(token: String?) {
        prefs.putString(jwtOathTokenKey, token)
    }
    /**
     * Any case other than the six listed stores findAvailable().ordinal instead of its own code.
     * Example: SevenATM stores 5, which latestReloadType reads back as SevenATM.
     */
    fun setLatestReloadType(serviceType: ServiceType) {
        prefs.putInt(when (serviceType) {
            ServiceType.Counter -> 0
            ServiceType.SaruboboBanking -> 1
            ServiceType.MinaBanking -> 2
            ServiceType.PrepaidCard -> 3
            ServiceType.Machine -> 4
            ServiceType.SevenATM -> 5
            else -> ServiceType.findAvailable().ordinal
        }, latestReloadTypeKey)
    }
    /**
     * Takes a non-null value, so this path cannot clear the reauth token.
     */
    fun setReauthToken(value: String) {
        prefs.putString(reauthTokenKey, value)
    }
    /**
     * A null walletNo removes the key.
     */
    fun setMyWalletNo(walletNo: String?) {
        prefs.putString(myWalletNoKey, walletNo)
    }

    /** The keys that the preference migration copies, each with whether its old value is encrypted. */
    val migrationKeys: List<Pair<String, Boolean>>
        get() = keyDefaults

    /** The store under the names its callers use. */
    val prefsStore: EncryptedPrefs
        get() = prefs
    /**
     * Each of these names returns the same prefs object.
     */
    val store: EncryptedPrefs
        get() = prefs
    val preferences: EncryptedPrefs
        get() = prefs
    val repository: EncryptedPrefs
        get() = prefs
    val sharedPrefsDataSource: EncryptedPrefs
        get() = prefs

    /** Keys that callers write through [store]. */
    val noticeKey = latestNoticeReadVersionKey
    val forceNoticeIdKey = forceNoticeAgreeVersionKey
    /**
     * Not in keyDefaults, so migrationKeys leaves it out.
     */
    val ticketIndexKey = "ticket_index"
    val termAgreeKey = termAgreedKey
    val settlementAgreeKey = settlementAgreedKey
    val finishedTutorialKey = tutorialFinishedKey
    val optinEndedKey = popinfoOptinEndedKey
    /**
     * False until written.
     */
    var isOptInEnded: Boolean
        get() = prefs.getBoolean(popinfoOptinEndedKey, false)
        set(value) = prefs.putBoolean(popinfoOptinEndedKey, value)
    val verifiedKey = userVerifiedKey
    /**
     * Only a key name here; no accessor in this class reads or writes it, and it is not migrated.
     */
    val hasEmailKey = "user_has_email"
    /**
     * These three point at the PIN error count, lock time and reset flag keys.
     */
    val countMissKey = pincodeErrorCountKey
    val lockTimeKey = pincodeLockTimeKey
    val resetPincodeKey = needPincodeResetKey
    /** Terms agreement time (epoch seconds) and the acknowledged notice version. */
    val syncTimeKey = termAgreedDatetimeKey
    /**
     * Same key as syncTimeKey, so a write under either name replaces the other's value.
     */
    val forceNoticeTimeKey = termAgreedDatetimeKey
    /**
     * Same key as forceNoticeIdKey.
     */
    val forceNoticeVersionKey = forceNoticeAgreeVersionKey

    /**
     * The JvmName avoids a clash with getWalletNo() below on the JVM.
     */
    val walletNo: String?
        @JvmName("walletNoValue") get() = myWalletNo
    /**
     * Aliases of jwtOathToken and latestReloadType, read fresh on each access.
     */
    val jwt: String?
        get() = jwtOathToken
    val serviceType
        get() = latestReloadType

    /**
     * Plain function forms of the wallet number and user id accessors, for callers that use getter
     * and setter calls.
     */
    fun getWalletNo(): String? = myWalletNo
    fun setWalletNo(walletNo: String?) = setMyWalletNo(walletNo)
    fun getUserId(): Long = userId

    /** The Authorization header value the API last issued. */
    fun getAuthorization(): String? = jwtOathToken
    /**
     * Writes the JWT key, so getAuthorization, jwtOathToken and jwt all see this value; null
     * removes it.
     */
    fun saveAuthorization(authorization: String?) = setJwtOathToken(authorization)
    /**
     * Null when no reauth token is stored.
     */
    fun getReAuthToken(): String? = prefs.getString(reauthTokenKey)
    fun saveReauthToken(token: String) = setReauthToken(token)

    /** One JWT store behind the names the login paths use. */
    fun setAccessToken(token: String?) = saveAuthorization(token)
    /**
     * All three write the same JWT key as saveAuthorization.
     */
    fun setAuthorizationToken(token: String?) = saveAuthorization(token)
    fun setAuthToken(token: String?) = saveAuthorization(token)
    fun setAuthorization(token: String?) = saveAuthorization(token)
    /**
     * Not in keyDefaults, so it is not migrated.
     */
    val loggedInKey = "logged_in"
    /**
     * Only written here; no getter for this key exists in this class.
     */
    fun setLoggedIn(loggedIn: Boolean) = prefs.putBoolean(loggedInKey, loggedIn)

    /** The session's identity is the logged-in user's id. */
    val identityId: Long
        /**
         * The JvmName avoids a clash with getIdentityId() below.
         */
        @JvmName("identityIdValue") get() = userId
    /**
     * A function may share the property's name, so identityId and identityId() both return userId.
     */
    fun identityId(): Long = userId
    fun getIdentityId(): Long = userId
    /**
     * Writes the user id key, so userId and getUserId() change too.
     */
    fun setIdentityId(id: Long) { userId = id }
    /**
     * Returned by currentIdentityId when nothing is stored.
     */
    val defaultIdentityId = 0L
    /**
     * Kept under its own key, apart from userId, so setIdentityId does not change it.
     */
    var currentIdentityId: Long
        get() = prefs.getLong("current_identity_id", defaultIdentityId)
        set(value) = prefs.putLong(value, "current_identity_id")
    /**
     * Both default to 0 and are not in keyDefaults.
     */
    var pointUse: Int
        get() = prefs.getInt("point_use", 0)
        set(value) = prefs.putInt(value, "point_use")
    var transfer: Int
        get() = prefs.getInt("transfer", 0)
        set(value) = prefs.putInt(value, "transfer")
    /**
     * False until written.
     */
    var isVerified: Boolean
        get() = prefs.getBoolean(userVerifiedKey, false)
        set(value) = prefs.putBoolean(userVerifiedKey, value)
    /**
     * Writing null removes the nickname.
     */
    var nickname: String?
        get() = prefs.getString(nicknameKey)
        set(value) = prefs.putString(nicknameKey, value)
    /**
     * False until written.
     */
    var active: Boolean
        get() = prefs.getBoolean(userStatusIsActiveKey, false)
        set(value) = prefs.putBoolean(userStatusIsActiveKey, value)

    /**
     * Both return the health care id, -1 when none is stored.
     */
    fun healthcareUserId(): Long = getHealthCareId()
    fun healthcareId(): Long = getHealthCareId()
    val healthCareStartedAt: Long
        get() = getHealthCareUseStartDate()
    /**
     * 0 when never written.
     */
    val healthCareLastSyncedAt: Long
        get() = prefs.getLong(healthCareLocalLatestUpdateDateKey)

    /** The wallet is reloaded after a coupon purchase, a payment or a refund request. */
    fun setCouponUpdated(isUpdated: Boolean) = setRefreshWalletNeeded(isUpdated)
    /**
     * Like setCouponUpdated, both only set the refresh wallet flag.
     */
    fun setPaymentDone(isDone: Boolean) = setRefreshWalletNeeded(isDone)
    fun setRefundRequested(isRequested: Boolean) = setRefreshWalletNeeded(isRequested)
    /**
     * Same key as isRefreshWalletNeeded, so the two always read alike.
     */
    var refreshRequired: Boolean
        get() = prefs.getBoolean(refreshWalletNeededKey, false)
        set(value) = setRefreshWalletNeeded(value)

    /** The store and keys under the names the health care and history paths use. */
    val storage: EncryptedPrefs
        get() = prefs
    /**
     * A property and the healthcareId() function may share a name; both return the stored id or
     * -1.
     */
    val healthcareId: Long
        get() = getHealthCareId()
    /**
     * The suppression lets a member val carry a constant-style name.
     */
    @Suppress("PropertyName")
    val DEFAULT_HEALTHCARE_ID = healthCareIdDefault
    /**
     * Public names for the private health care keys, for callers that write through storage.
     */
    val healthcareIdKey = healthCareIdKey
    val activateDatetimeKey = healthCareUseStartDateKey
    val lastStepKey = healthCareLocalLatestUpdateDateKey
    /**
     * unreadHistoryKey and healthScoreKey are the same key, so writes under either name land on
     * one entry.
     */
    val unreadHistoryKey = healthCareNewUnReadAchievementKey
    val healthScoreKey = healthCareNewUnReadAchievementKey
    /**
     * Same key that isRelatedLabelResponseEnabled reads.
     */
    val updateFlagKey = saveAttachedLabelInfoFinishedKey
    /** The key of the transaction type used last. */
    val key = previousTransactionTypeCodeKey
    /**
     * Passes the id first, in the store's value-then-key order.
     */
    fun setHealthcareId(id: Long) = prefs.putLong(id, healthCareIdKey)
    /**
     * Writes the use start date key, so getHealthCareUseStartDate and healthCareStartedAt return
     * this value.
     */
    fun setLastUpdateDate(epochSecond: Long) = prefs.putLong(epochSecond, healthCareUseStartDateKey)
    /** The day (epoch millis) the achievement history was last opened; 0 when never. */
    fun getHealthcareViewDate(): Long = prefs.getLong(healthCarePreviousAchievementDateKey)
    /**
     * Alias of getHealthcareViewDate.
     */
    fun getOpenAchievedHistoryEpoch(): Long = getHealthcareViewDate()
    /**
     * Writes the key that getHealthcareViewDate reads.
     */
    fun setOpenAchievedHistoryEpoch(epochMillis: Long) = prefs.putLong(epochMillis, healthCarePreviousAchievementDateKey)
    /** Clears (false) or sets the flag of an achievement not yet seen. */
    fun setResetAchievedHistory(value: Boolean) = prefs.putBoolean(healthCareNewUnReadAchievementKey, value)
    /**
     * Forwards to the store with the key first, as the store's putBoolean takes it.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.putBoolean(key, value)
    /**
     * Takes the key first and swaps to the store's value-then-key order.
     */
    fun putLong(key: String, value: Long) = prefs.putLong(value, key)

    /** Keys of the saved banking reload login and of the business start time. */
    val loginIdKey = bankingReloadLoginIdKey
    /**
     * The password, user number, account number and secret answer keys are the ones flagged true
     * in keyDefaults.
     */
    val passwordKey = bankingReloadLoginPasswordKey
    val userNoKey = bankingReloadUserNoKey
    val bankAccountNoKey = bankingReloadBankAccountNoKey
    val secretQuestion1Key = bankingReloadSecretQuestion1CodeKey
    val secretAnswer1Key = bankingReloadSecretAnswer1Key
    val secretQuestion2Key = bankingReloadSecretQuestion2CodeKey
    val secretAnswer2Key = bankingReloadSecretAnswer2Key
    /**
     * The domain start time key under the name callers use.
     */
    val operationStartKey = domainStartTimeKey

    /** Set once the label links were saved from the full history, after which a month is read alone. */
    val isRelatedLabelResponseEnabled: Boolean
        get() = prefs.getBoolean(saveAttachedLabelInfoFinishedKey, false)
}
