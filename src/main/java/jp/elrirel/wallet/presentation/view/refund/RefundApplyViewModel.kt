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
import refunds.loadAmount
import refunds.watchDetail
import app.usecase.HistoryUseCase
import app.usecase.TimeOperationUseCase

/**
 * Exposes read-only LiveData over private mutable holders, except the detail, which the activity
 * also writes.
 */
class RefundApplyViewModel(
    val context: Context,
    val repository: HistoryUseCase,
    val useCase: TimeOperationUseCase
) : BaseViewModel() {

    private val mutableAmount = MutableLiveData<Long?>()

    val amount: LiveData<Long?>
        get() = mutableAmount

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

    /**
     * Error events are delivered once, so a rotation does not show the same error again.
     */
    private val mutableEvent = SingleEventLiveData<ApiErrorHandler?>()

    val event: SingleEventLiveData<ApiErrorHandler?>
        get() = mutableEvent

    val mutableSubmitted = MutableLiveData<Boolean>()

    val submitted: LiveData<Boolean>
        get() = mutableSubmitted

    /**
     * Starts the amount load and the detail watch together each time this callback runs; both run
     * in this view model's scope.
     */
    override fun onCreate(owner: LifecycleOwner) {
        launch { loadAmount(this@RefundApplyViewModel) }
        launch { watchDetail(this@RefundApplyViewModel) }
    }

}
