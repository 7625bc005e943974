/*
 * Holds the observable state of the utility bill payment screen and decides whether payment may
 * proceed. Each piece of state is a public MutableLiveData paired with a read-only LiveData view
 * of the same object. When the owning lifecycle is created, four jobs are launched, and each is
 * handed this view model. A payability check is stored without being published, and only
 * checkPayable or refresh turns it into the payable flag.
 */
package jp.elrirel.wallet.presentation.view.payment.utilitybills

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.payment.utilitybills.FindWalletJob
import app.payment.utilitybills.OperationStartTimeChecker
import app.payment.utilitybills.PreparePaymentSoundJob
import app.payment.utilitybills.StartTimeoutCountJob

import jp.elrirel.wallet.presentation.view.BaseViewModel

import kotlinx.coroutines.launch

import app.util.Logger2

import app.model.ApiErrorHandler
import app.model.PaymentAmounts
import app.model.UtilityBills
import app.model.Wallet as Wallet2

import app.usecase.PaymentDependencies
import app.usecase.PointUsageUseCase
import app.usecase.TimeOperationUseCase

class ActPayUtilityBillsViewModel(
    val context: Context,
    val repository: PaymentDependencies,
    val billUseCase: PointUsageUseCase,
    val paymentRepository: TimeOperationUseCase
) : BaseViewModel() {

    /**
     * Writers set the ...Data field, and observers subscribe to the matching getter, which returns
     * the same object typed as LiveData so it cannot be set through that view.
     */
    val billsData = MutableLiveData<Wallet2>()
    val bills: LiveData<Wallet2>
        get() = billsData


    val amountData = MutableLiveData<UtilityBills>()
    val amount: LiveData<UtilityBills>
        get() = amountData
    val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingData

    val payableData = MutableLiveData<Boolean>()
    val payable: LiveData<Boolean>
        get() = payableData


    val imageData = MutableLiveData<ByteArray>()
    val image: LiveData<ByteArray>
        get() = imageData


    val errorData = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = errorData


    val selectedData = MutableLiveData<ApiErrorHandler>()
    val selected: LiveData<ApiErrorHandler>
        get() = selectedData

    val confirmedData = MutableLiveData<Boolean>()
    val confirmed: LiveData<Boolean>
        get() = confirmedData

    @JvmField
    var payabilityCheck: PaymentAmounts? = null

    /** The payability check, read through a getter by the input screen. */
    fun getPayabilityCheck(): PaymentAmounts? = payabilityCheck

    /**
     * Only stores the check, so payable keeps its old value until checkPayable or refresh runs.
     */
    fun setPayabilityCheck(check: PaymentAmounts?) {
        payabilityCheck = check
    }

    /** Publishes the payable state of the current check again. */
    fun refresh() = checkPayable()

    val pointsData = MutableLiveData<Pair<Long, Int>>()
    val points: LiveData<Pair<Long, Int>>
        get() = pointsData


    /**
     * Each job is started in its own coroutine, so no job can rely on another having finished
     * first.
     */
    override fun onCreate(owner: LifecycleOwner) {
        launch { FindWalletJob(this@ActPayUtilityBillsViewModel).run() }
        launch { OperationStartTimeChecker(this@ActPayUtilityBillsViewModel).run() }
        launch { StartTimeoutCountJob(this@ActPayUtilityBillsViewModel).run() }
        launch { PreparePaymentSoundJob(this@ActPayUtilityBillsViewModel).run() }
    }

    /**
     * With no check stored, nothing is published and payable keeps its last value; otherwise
     * isStatusOk alone chooses between true and false.
     */
    fun checkPayable() {
        payabilityCheck?.let {
            if (it.isStatusOk()) {
                Logger2.log("    支払い可能な状態になりました")
                payableData.value = true
            } else {
                Logger2.log("    支払い可能な状態ではありません")
                payableData.value = false
            }
        }

    }
}
