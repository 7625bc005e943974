/*
 * Holds the reload form's state as LiveData read by ReloadRequestFragment. combinedLiveData is a
 * mediator typed as a wallet and merchant Pair. It listens to walletLiveData and balanceLiveData
 * through handler objects built with this view model. reloadItems, message and error are the very
 * same objects as their private backing fields, so anyone holding them can also post values.
 */
package jp.elrirel.wallet.presentation.view.reload

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.SingleEventLiveData
import app.merchant.search.MultiObserver
import app.model.ApiErrorHandler
import app.model.Merchant2
import app.model.ScheduledItem
import app.model.Wallet as Wallet2
import app.observers.ObserverDispatcher
import app.usecase.ReloadUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel

class ReloadViewModel(val repository: ReloadUseCase) : BaseViewModel() {
    var pointsBalance: Long = 0
    var pointsAmount: Long = 0
    @JvmField val walletLiveData = MutableLiveData<Wallet2>()
    @JvmField
    val balanceLiveData = MutableLiveData<Merchant2>()

    @JvmField
    internal val combinedLiveData = MediatorLiveData<Pair<Wallet2, Merchant2>>().apply {
        addSource(walletLiveData, MultiObserver(26, this@ReloadViewModel))
        addSource(balanceLiveData, ObserverDispatcher(19, this@ReloadViewModel))
    }

    private val reloadItemsLiveData = SingleEventLiveData<List<ScheduledItem>>()
    /**
     * This is an alias, not a read-only view: it exposes the mutable SingleEventLiveData itself.
     */
    val reloadItems = reloadItemsLiveData

    private val messageLiveData = MutableLiveData<String>()
    val message = messageLiveData

    private val errorLiveData = SingleEventLiveData<ApiErrorHandler>()
    val error = errorLiveData

    @JvmField
    var retryDelayMillis: Long = 1000
}
