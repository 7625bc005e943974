/*
 * Holds the refund application screen's state as mutable LiveData with read-only views: the chosen
 * coin and amount, the bank-info detail, loading, error events and completion. Once the activity
 * registers it as a lifecycle observer, onCreate starts loadAmount and watchDetail. apply later
 * turns the confirmed detail into a refund request and reports either an error event or applied.
 */
package jp.elrirel.wallet.presentation.view.refund

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.ReloadBankInfo
import app.model.Result
import app.repository.refund
import jp.elrirel.wallet.data.remote.models.RefundRequest
import jp.elrirel.wallet.data.remote.models.TransactionCoin
import refunds.loadAmount
import refunds.watchDetail
import app.usecase.HistoryUseCase
import app.usecase.TimeOperationUseCase

class RefundApplyViewModel(
    val context: Context,
    val repository: HistoryUseCase,
    val useCase: TimeOperationUseCase
) : BaseViewModel() {

    private val mutableAmount = MutableLiveData<Long?>()

    val amount: LiveData<Long?>
        get() = mutableAmount

    /**
     * The same holder is also exposed as applyResult and detail, so a value set through any of
     * them reaches the observers of all three.
     */
    val mutableDetail = MutableLiveData<ReloadBankInfo?>()

    /** The confirmed refund; cleared when a new form starts. */
    @JvmField
    val applyResult: MutableLiveData<ReloadBankInfo?> = mutableDetail

    val detail: LiveData<ReloadBankInfo?>
        get() = mutableDetail

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = mutableLoading

    var selectedId: Long = 0

    private val mutableEvent = SingleEventLiveData<ApiErrorHandler?>()

    val event: SingleEventLiveData<ApiErrorHandler?>
        get() = mutableEvent

    val mutableSubmitted = MutableLiveData<Boolean>()

    val submitted: LiveData<Boolean>
        get() = mutableSubmitted

    /** The coin and amount chosen on the form. */
    fun select(id: Long, amount: Long) {
        selectedId = id
        mutableAmount.value = amount
    }

    /** Applies for the confirmed refund; done, the screen closes, and an error is shown on the confirm screen. */
    fun apply(detail: ReloadBankInfo) = launch {
        // The request's first field is always 0 here. Each detail line becomes a TransactionCoin
        // of its id and amount, so empty details give an empty coin list.
        val request = RefundRequest(0, detail.amount, detail.fee, detail.feeRate, detail.baseFee, detail.tax,
            detail.details.map { TransactionCoin(it.id, it.amount) })
        // Only Result.Failure is treated as an error; any other result sets applied to true.
        when (val result = repository.historyApi.execWithCompleteArgWalletNo("返金申請") { repository.historyApi.refund(it, request) }) {
            is Result.Failure -> mutableEvent.value = result.value
            else -> mutableApplied.value = true
        }
    }

    /**
     * Initialized at construction, before any apply coroutine can write it, even though it is
     * declared below apply.
     */
    private val mutableApplied = MutableLiveData<Boolean>()

    /** True once the refund is applied for. */
    val applied: LiveData<Boolean>
        get() = mutableApplied

    override fun onCreate(owner: LifecycleOwner) {
        // These are separate coroutines, so watching the detail does not wait for the amount to
        // load.
        launch { loadAmount(this@RefundApplyViewModel) }
        launch { watchDetail(this@RefundApplyViewModel) }
    }

}
