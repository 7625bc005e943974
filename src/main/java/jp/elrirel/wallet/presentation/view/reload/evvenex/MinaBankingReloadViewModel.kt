package jp.elrirel.wallet.presentation.view.reload.evvenex

import org.threeten.bp.ZonedDateTime as t_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.BankingAccountInfo
import app.model.BankingMaintenance
import app.model.ScheduledItem
import app.usecase.GatewayUseCase

class MinaBankingReloadViewModel(val repository: GatewayUseCase) : BaseViewModel() {
    private val mutableResult = MutableLiveData<BankingMaintenance>()
    val result: LiveData<BankingMaintenance> = mutableResult

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<BankingAccountInfo>()
    val error: LiveData<BankingAccountInfo> = mutableError

    private val mutableTopUp = MutableLiveData<t_2>()
    val topUp: LiveData<t_2> = mutableTopUp

    private val mutableAmount = MutableLiveData<Long>()
    val amount: LiveData<Long> = mutableAmount

    private val mutableHistory = MutableLiveData<List<ScheduledItem>>()
    val history: LiveData<List<ScheduledItem>> = mutableHistory

    private val mutableEvent= SingleEventLiveData<Boolean>()
    val event: SingleEventLiveData<Boolean> = mutableEvent

    private val mutableNavigation = SingleEventLiveData<ApiErrorHandler>()
    val navigation: SingleEventLiveData<ApiErrorHandler> = mutableNavigation

    var selectedId = -1L
    var selectedName = ""


    fun addAmount(value: Long) {
        // A value that has never been set counts as 0, so the first call stores the clamped value
        // itself.
        val newAmount = (amount.value ?: 0L) + value
        // Kept within 0..2,000,000
        mutableAmount.value = if(newAmount < 0) 0 else if(newAmount > 2_000_000) 2_000_000 else newAmount
    }
}
