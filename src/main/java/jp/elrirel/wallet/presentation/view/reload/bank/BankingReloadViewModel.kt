/*
 * Keeps the bank-account reload flow's state as LiveData and handles the entered bank login info.
 * When the owner's lifecycle reaches onCreate, it launches a maintenance-status fetch into
 * transaction. It then seeds reloadResult with the model returned by buildMachineInfo.
 * setAccountInfo later replaces that model with the entered values, keeping its transactionNo, and
 * writes them to the shared store when asked. The public aliases are the same objects as their
 * backing fields, so posting through either reaches the same observers.
 */
package jp.elrirel.wallet.presentation.view.reload.bank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.SaruboboBankingAccountInfo as BankingReloadResult
import app.model.MaintenanceStatus
import app.model.ScheduledItem
import app.platform.BankAccountNo
import app.platform.LoginId
import app.platform.Password
import app.platform.UserNo
import app.usecase.ReloadUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.util.Logger2

class BankingReloadViewModel(val repository: ReloadUseCase) : BaseViewModel() {
    var pointsBalance: Long = 0
    var pointsAmount: Long = 0
    val errorLiveData = MutableLiveData<ApiErrorHandler>()
    val error = errorLiveData

    val walletsLiveData = MutableLiveData<List<ScheduledItem>>()
    val wallets = walletsLiveData

    val balancesLiveData = MutableLiveData<List<ScheduledItem>>()
    val balances = balancesLiveData

    private val transactionLiveData = MutableLiveData<MaintenanceStatus>()
    val transaction = transactionLiveData

    private val reloadResultLiveData = MutableLiveData<BankingReloadResult>()
    val reloadResult = reloadResultLiveData

    val confirmedLiveData = MutableLiveData<Boolean>()
    val confirmed = confirmedLiveData

    val errorFlagLiveData = MutableLiveData<Boolean>()
    val errorFlag = errorFlagLiveData

    /** Checks the bank login form's fields. */
    val validator = BankingReloadValidator()

    /** The amount to reload; 0 when the login info is edited without a reload. */
    val reloadAmount: Long get() = pointsAmount

    /**
     * Setting null clears the error; observers receive null and must treat it as "no error".
     */
    fun errorViewClicked() {
        errorLiveData.value = null
    }

    /**
     * Uses the value setter, so it must be called on the main thread.
     */
    fun setConfirmed(confirmed: Boolean) {
        confirmedLiveData.value = confirmed
    }

    /** True when complete login info was saved earlier (it was read into reloadResult). */
    fun hasSavedValues(): Boolean = reloadResultLiveData.value?.isComplete() == true

    /**
     * Holds the entered login info for this reload under the current transaction number, and
     * saves it for the next time when [save] is true.
     */
    fun setAccountInfo(
        loginId: String,
        password: String,
        userNo: String,
        accountNo: String,
        secretQuestion1: String,
        secretAnswer1: String,
        secretQuestion2: String,
        secretAnswer2: String,
        save: Boolean,
    ) {
        // The transaction number from the current result is reused, so entering the info again
        // keeps the same number. A new machine info is built only when reloadResult is null, and
        // then just for its number.
        val transactionNo = reloadResultLiveData.value?.transactionNo ?: repository.buildMachineInfo().transactionNo
        // With save false nothing is written, and previously stored values stay in the store.
        if (save) {
            // All eight fields go under the key names that sharedApi provides, and they are
            // written one at a time.
            val config = repository.reloadApi.sharedApi
            config.store.putString(config.loginIdKey, loginId)
            config.store.putString(config.passwordKey, password)
            config.store.putString(config.userNoKey, userNo)
            config.store.putString(config.bankAccountNoKey, accountNo)
            config.store.putString(config.secretQuestion1Key, secretQuestion1)
            config.store.putString(config.secretAnswer1Key, secretAnswer1)
            config.store.putString(config.secretQuestion2Key, secretQuestion2)
            config.store.putString(config.secretAnswer2Key, secretAnswer2)
        }
        // The raw strings for the four ID fields are wrapped in their value types, while the
        // question and answer fields stay plain strings.
        reloadResultLiveData.value = BankingReloadResult(
            loginId = LoginId(loginId),
            password = Password(password),
            userNo = UserNo(userNo),
            bankAccountNo = BankAccountNo(accountNo),
            secretQuestion1 = secretQuestion1,
            secretAnswer1 = secretAnswer1,
            secretQuestion2 = secretQuestion2,
            secretAnswer2 = secretAnswer2,
            transactionNo = transactionNo
        )
    }


    override fun onCreate(owner: LifecycleOwner) {
        // The fetch completes later, so transaction holds no value until it returns.
        launch {
            transactionLiveData.value = repository.fetchMaintenanceStatus()
        }

        // Seeds reloadResult so setAccountInfo has a transactionNo to reuse. Because this runs
        // again for a recreated activity, it replaces any entered values with whatever
        // buildMachineInfo returns at that moment.
        repository.buildMachineInfo().let {
            // The log line includes the new transaction number.
            Logger2.log("預金口座チャージのモデル（空）を生成。取引ID = ${it.transactionNo}")
            reloadResultLiveData.value = it
        }
    }
}
