/*
 * Holds a loaded history list and a load error as live data for SimpleTransactionHistoryActivity.
 * The loaders receive this view model when the activity launches them.
 */
package jp.elrirel.wallet.presentation.view.history.simple

import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.usecase.TransactionHistoryUseCase
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.BaseViewModel

class SimpleTransactionHistoryViewModel(val repository: TransactionHistoryUseCase) :
    BaseViewModel() {

    private val _histories = MutableLiveData<List<History>>()
    /**
     * This is the same object as the private field, typed as mutable, so any holder of the view
     * model can post to it.
     */
    val histories: MutableLiveData<List<History>> = _histories

    private val _summary = MutableLiveData<ApiErrorHandler>()
    val summary: MutableLiveData<ApiErrorHandler> = _summary

    /** The same live data under the names the loaders post to. */
    val mutableHistories: MutableLiveData<List<History>>
        get() = _histories
    /**
     * This returns the same instance as summary, so values posted here reach the activity's
     * observers.
     */
    val mutableSummary: MutableLiveData<ApiErrorHandler>
        get() = _summary
}
