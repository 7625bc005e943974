/*
 * Holds refund history state for RefundHistoryActivity: the loaded items, the subset the activity
 * filters from allItems, and error messages. Each is a public mutable holder with a read-only
 * LiveData view.
 */
package jp.elrirel.wallet.presentation.view.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.RefundHistory
import app.usecase.HistoryUseCase

class RefundHistoryViewModel(val repository: HistoryUseCase) : BaseViewModel() {

    val mutableItems = MutableLiveData<List<RefundHistory>>()
    val items: LiveData<List<RefundHistory>>
        get() = mutableItems

    val mutableFilteredItems = MutableLiveData<List<RefundHistory>>()
    val filteredItems: LiveData<List<RefundHistory>>
        get() = mutableFilteredItems

    /**
     * A plain field, not observed; the activity's filter reads it and treats null as empty.
     */
    var allItems: List<RefundHistory>? = null

    val mutableMessage = MutableLiveData<ApiErrorHandler>()
    val message: LiveData<ApiErrorHandler>
        get() = mutableMessage

}
