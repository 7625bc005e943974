/*
 * Keeps a reload amount screen's state in LiveData, mostly as pairs: a public mutable holder for
 * writers and a read-only view of the same object for observers. Only the amount is changed by
 * methods here; setAmount stores a value as given, and addAmount steps it and keeps the sum in
 * range. The selected id and name are plain vars that nothing observes.
 */
package jp.elrirel.wallet.presentation.view.reload.evvenex

import org.threeten.bp.ZonedDateTime as t_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.MinaBankingAccountInfo as BankingAccountInfo
import app.model.MinaBankingMaintenance as BankingMaintenance
import app.model.ReloadAmount
import app.model.ScheduledItem
import app.usecase.GatewayUseCase

class MinaBankingReloadViewModel(val repository: GatewayUseCase) : BaseViewModel() {
    val mutableResult = MutableLiveData<BankingMaintenance>()
    val result: LiveData<BankingMaintenance> = mutableResult

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableError = MutableLiveData<BankingAccountInfo>()
    val error: LiveData<BankingAccountInfo> = mutableError

    /**
     * Holds a ZonedDateTime, imported under the alias t_2.
     */
    val mutableTopUp = MutableLiveData<t_2>()
    val topUp: LiveData<t_2> = mutableTopUp

    val mutableAmount = MutableLiveData<Long>()
    val amount: LiveData<Long> = mutableAmount

    val mutableHistory = MutableLiveData<List<ReloadAmount>?>()
    /**
     * resultEvent returns this same holder, so a value set or cleared through it also reaches
     * history's observers.
     */
    val history: LiveData<List<ReloadAmount>?> = mutableHistory

    /** The confirm result the input screen navigates on; the confirm screen clears it on going back. */
    val resultEvent: MutableLiveData<List<ReloadAmount>?> get() = mutableHistory

    /** Whether the registered account's tokens are still valid. */
    val mutableValid = MutableLiveData<Boolean>()
    val valid: LiveData<Boolean> = mutableValid

    val mutableEvent= SingleEventLiveData<Boolean>()
    val event: SingleEventLiveData<Boolean> = mutableEvent

    val mutableNavigation = SingleEventLiveData<ApiErrorHandler>()
    val navigation: SingleEventLiveData<ApiErrorHandler> = mutableNavigation

    /** The wallet's balances, which the confirm step shows. */
    val balances = MutableLiveData<List<ScheduledItem>>()

    var selectedId = -1L
    var selectedName = ""


    /**
     * No range check here, unlike addAmount.
     */
    fun setAmount(value: Long) {
        mutableAmount.value = value
    }

    fun addAmount(value: Long) {
        // An unset amount counts as 0. Adding 5,000 to nothing gives 5,000, 1,990,000 plus 20,000
        // gives 2,000,000, and 3,000 minus 5,000 gives 0.
        val newAmount = (amount.value ?: 0L) + value
        // Kept within 0..2,000,000
        mutableAmount.value = if(newAmount < 0) 0 else if(newAmount > 2_000_000) 2_000_000 else newAmount
    }
}
