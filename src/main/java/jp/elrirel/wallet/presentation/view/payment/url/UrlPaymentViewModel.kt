/*
 * Holds the state of a URL invoice payment as LiveData fields, which the confirm fragment
 * observes. Each public entry point only launches a coroutine through BaseViewModel's launch. The
 * work is done by extension functions in app.observers, which post into these fields. The steps
 * run in order: onCreate checks the day limit, find reads the invoice, prepare loads the wallet
 * and the sound, notifyChanged publishes payability from paymentAmounts, and sendComment reports
 * the comment result. paymentAmounts is plain mutable state shared between the prepare coroutines
 * and notifyChanged.
 */
package jp.elrirel.wallet.presentation.view.payment.url

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.PaymentAmounts
import app.model.Result
import app.model.UrlPaymentInfo
import app.model.Balance2
import app.observers.findUrlPaymentInfo
import app.observers.isReachDayUsageLimit
import app.observers.prepareForPayment
import app.observers.prepareForPaymentSound
import app.platform.PaymentCompleteEvent
import app.repository.SendCommentCoroutine
import app.usecase.DailyLimitUseCase
import app.usecase.PointUsageUseCase
import app.usecase.WalletDependencies
import app.util.Logger2
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

/**
 * State of a payment requested by URL (invoice): the invoice read from the URL, what pays it,
 * and the result. The coroutines in app.observers fill it.
 */
class UrlPaymentViewModel(
    val context: Context,
    val walletDependencies: WalletDependencies,
    val pointUsage: PointUsageUseCase,
    val dailyLimitUseCase: DailyLimitUseCase
) : BaseViewModel() {

    /** The invoice read from the URL. */
    val urlPaymentInfo = MutableLiveData<UrlPaymentInfo>()

    /** Reading the invoice failed. */
    val findError = MutableLiveData<ApiErrorHandler>()

    /** Preparing or sending the payment failed. */
    val errorMessage = MutableLiveData<ApiErrorHandler>()

    /** The point use setting of the user. */
    val usePointLiveData = MutableLiveData<Boolean>()

    /** The sum of the amounts chosen and its rate to the invoice amount. */
    val amountsLiveData = MutableLiveData<Pair<Long, Int>>()

    /** Whether the chosen amounts can pay the invoice. */
    val payable = MutableLiveData<Boolean>()

    /** The balance the user picked in the balance list. */
    @JvmField
    val selectedBalance = MutableLiveData<Balance2?>()

    /** The payment sound, null when it could not be fetched. */
    val paymentSound = MutableLiveData<ByteArray?>()

    /** Whether the daily payment limit is used up. */
    val reachDayLimit = MutableLiveData<Boolean>()

    /** The finished payment. */
    val paymentResult = MutableLiveData<PaymentCompleteEvent>()

    /** Whether the comment was sent. */
    val commentResult = MutableLiveData<Boolean>()

    /** The amounts to pay with, made once the wallet is read. */
    @JvmField
    var paymentAmounts: PaymentAmounts? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Runs when a lifecycle this view model observes reaches created. Every such registration
        // starts a new day limit check.
        launch { isReachDayUsageLimit() }
    }

    /** Reads the invoice named by the code. */
    fun find(code: String) {
        // Each call starts its own coroutine, so calling it twice reads the invoice twice.
        launch { findUrlPaymentInfo(code) }
    }

    /** For an unpaid invoice: reads the wallet and point setting, and fetches the payment sound. */
    fun prepare(info: UrlPaymentInfo) {
        // The two launches run independently, and either may finish first.
        launch { prepareForPayment(info) }
        launch { prepareForPaymentSound() }
    }

    /** Publishes whether the current amounts can pay. */
    fun notifyChanged() {
        // While paymentAmounts is still null nothing is posted, so payable keeps whatever value it
        // last had.
        paymentAmounts?.let {
            // The decision rests entirely on PaymentAmounts.isStatusOk; the log lines only trace
            // the branch taken.
            if (it.isStatusOk()) {
                Logger2.log("    支払い可能な状態になりました")
                payable.value = true
            } else {
                Logger2.log("    支払い可能な状態ではありません")
                // False is posted explicitly, so observers that saw true earlier are told when the
                // amounts stop paying.
                payable.value = false
            }
        }
    }

    /** Sends a comment on the finished payment. */
    suspend fun sendComment(transactionId: PaymentCompleteEvent, comment: String) {
        // The card repository comes from walletDependencies on every call rather than being kept
        // in a field.
        val repository = walletDependencies.cardRepository
        // The request runs under the given label. Result.Empty counts as success with no body, and
        // a failure becomes false plus an error message.
        when (val result = repository.execWithCompleteArgWalletNo("コメント送信", SendCommentCoroutine(transactionId, comment, repository, null))) {
            is Result.Empty -> commentResult.value = true
            is Result.Failure -> {
                // Failure carries the API error of a failed call.
                commentResult.value = false
                // The comment error goes to the same errorMessage that preparing or sending the
                // payment uses, so one observer shows both.
                errorMessage.value = result.value
            }
        }
    }
}
