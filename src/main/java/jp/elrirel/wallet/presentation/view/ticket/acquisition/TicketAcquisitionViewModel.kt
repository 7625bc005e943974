/*
 * Holds the state of the ticket acquisition flow for the activity and its three steps. The ticket
 * detail and the wallet merge into `purchaseTarget`. Publishing that pair, or changing the count,
 * recomputes the payment through `updateAmounts`, which feeds the summary, payable and `canPay`
 * streams. Buttons set `selectedSale` before asking the activity for a dialog through a request
 * LiveData. Acquisition outcomes are funneled into `navigationEvent`. `paymentAmounts` must be set
 * up before any amounts are published; while it is null, `updateAmounts` does nothing.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.Balance2
import app.model.PaymentAmounts
import app.model.Ticket
import app.model.Wallet
import app.dispatch.CallbackDispatcher
import app.usecase.CouponUseCase
import app.usecase.DailyLimitUseCase
import app.usecase.PointUsageUseCase
import app.usecase.TimeOperationUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel

/**
 * State of the ticket acquisition screen, shared by the activity and its step fragments: the ticket
 * on sale, the wallet and point setting used to pay, the chosen count and the acquisition results.
 */
class TicketAcquisitionViewModel(
    val couponUseCase: CouponUseCase,
    val pointUsageStore: PointUsageUseCase,
    val dailyLimitUseCase: DailyLimitUseCase,
    val timeOperationUseCase: TimeOperationUseCase
) : BaseViewModel() {

    /** The use case that also holds the payment and session stores. */
    val stores: CouponUseCase get() = couponUseCase

    /** The ticket detail that was looked up. */
    val ticketDetail: LiveData<Ticket.Sale> = MutableLiveData()
    /**
     * Another name for `ticketDetail`, returning the same LiveData.
     */
    val sale: LiveData<Ticket.Sale> get() = ticketDetail

    /** The ticket the user is acquiring. */
    @JvmField
    var selectedSale: Ticket.Sale? = null

    /** How the payment is split over the balances; null until the input step sets it up. */
    @JvmField
    var paymentAmounts: PaymentAmounts? = null

    /**
     * The wallet that pays; paired with the ticket detail in `purchaseTarget`.
     */
    @JvmField
    val wallet = MutableLiveData<Wallet>()
    @JvmField
    val pointUsage = MutableLiveData<Boolean>()
    @JvmField
    val amountLiveData = MutableLiveData<Long>()
    /**
     * The chosen count, exposed read-only; despite its name, `amountLiveData` holds this count and
     * not a money amount.
     */
    val acquisitionNum: LiveData<Long> get() = amountLiveData

    /**
     * The wallet paired with the ticket on sale, once both are known. Its input-step observer sets
     * up the amounts and the count (1 at the start), then turns the next button off: the amounts of
     * that count are published after it, so they decide the button.
     */
    @JvmField
    val purchaseTarget = object : MediatorLiveData<Pair<Wallet, Ticket.Sale>>() {
        // Every value set on the pair, including null, also recomputes the amounts.
        override fun setValue(value: Pair<Wallet, Ticket.Sale>?) {
            super.setValue(value)
            // Runs after `super.setValue` has notified the observers, so amounts they set up for
            // this pair are the ones published.
            updateAmounts()
        }
    }
    val walletTicketPair: MediatorLiveData<Pair<Wallet, Ticket.Sale>> get() = purchaseTarget

    @JvmField
    val paySound = MutableLiveData<ByteArray?>()
    @JvmField
    val reachDayLimitLiveData = MutableLiveData<Boolean>()
    @JvmField
    val operationTimeout = MutableLiveData<Boolean>()
    /**
     * Read-only view of `operationTimeout`.
     */
    val isOperationExpired: LiveData<Boolean> get() = operationTimeout
    @JvmField
    val timedOut = MutableLiveData<Boolean>()
    @JvmField
    val notAcquirable = MutableLiveData<Boolean>()

    @JvmField
    val error = MutableLiveData<ApiErrorHandler>()
    @JvmField
    val errorLiveData = MutableLiveData<ApiErrorHandler>()

    /** A paid acquisition finished, or the error it failed with. */
    @JvmField
    val acquiredFlag = MutableLiveData<Boolean>()
    @JvmField
    val acquiredTicket = MutableLiveData<ApiErrorHandler>()

    /** A free acquisition finished, or the error it failed with. */
    @JvmField
    val freeTicketAcquiredFlag = MutableLiveData<Boolean>()
    @JvmField
    val freeTicketAcquiredTicket = MutableLiveData<ApiErrorHandler>()

    /** Marks an acquisition as finished (a free ticket was acquired); the loading dialog closes on it. */
    fun markAcquired() {
        acquiredFlag.value = true
    }

    /** Any acquisition outcome; the activity closes its loading dialog on it. */
    val navigationEvent = MediatorLiveData<Any?>()

    init {
        // A wallet that arrives before the ticket detail publishes nothing from this source.
        purchaseTarget.addSource(wallet) { w ->
            ticketDetail.value?.let { purchaseTarget.value = Pair(w, it) }
        }
        // The ticket side of the pairing goes through a dispatcher, which is given this view
        // model.
        purchaseTarget.addSource(ticketDetail, CallbackDispatcher(28, this))
        // Free acquisition results reach `navigationEvent` only through
        // `freeTicketAcquiredTicket`; `freeTicketAcquiredFlag` is not a source.
        navigationEvent.addSource(acquiredFlag) { navigationEvent.value = it }
        navigationEvent.addSource(acquiredTicket) { navigationEvent.value = it }
        navigationEvent.addSource(freeTicketAcquiredTicket) { navigationEvent.value = it }
    }

    /**
     * Sets the chosen count; the amount to pay becomes the ticket price times the count, e.g. 500 at
     * 3 gives 1500.
     */
    fun accumulateAcquisitionNum(ticket: Ticket.Sale, targetValue: Long) {
        // With no payment split, the count is still published but no amount is changed.
        paymentAmounts?.let { it.inputPayAmount = ticket.price * targetValue }
        amountLiveData.value = targetValue
        // Runs after the count is set, so observers of the summary see amounts for the new count.
        updateAmounts()
    }

    /** The payment total and the share points cover, for the input step. */
    @JvmField
    val amountsSummary = MutableLiveData<Pair<Long, Int>>()

    /** The balances the payment uses and whether the payment can be made. */
    @JvmField
    val payable = MutableLiveData<Pair<List<Balance2>, Boolean>>()

    /** Whether the chosen amounts can pay for the ticket. */
    @JvmField
    val canPay = MutableLiveData<Boolean>()

    /** The price of one set of the ticket being acquired; 0 before a ticket is chosen. */
    val unitPrice: Long get() = selectedSale?.price ?: 0L

    /** [unitPrice] under the name the balance-detail callback reads. */
    val ticketPrice: Long get() = unitPrice

    /** Chooses the ticket and its count. */
    fun setSale(ticket: Ticket.Sale, count: Long) {
        selectedSale = ticket
        // The ticket is stored first, so `unitPrice` already reflects it when the count's amounts
        // are recomputed.
        accumulateAcquisitionNum(ticket, count)
    }

    /** Publishes the balances of the current payment and whether its amounts can pay. */
    fun updateAmounts() {
        // With no payment split, nothing is published and the previous summary, balances and
        // `canPay` stay as they were.
        val amounts = paymentAmounts ?: return
        amountsSummary.value = Pair(amounts.sumAmounts(), amounts.percent)
        // The flag in this pair is always true here; `canPay` carries the actual check.
        payable.value = Pair(amounts.points, true)
        canPay.value = amounts.isStatusOk()
    }

    /** The count dialog the input step's count button asks for; the activity shows it. */
    val numDialogRequest = MutableLiveData<Ticket.Sale>()

    /** The purchase confirmation the input step's next button asks for; the activity shows it. */
    val confirmRequest = MutableLiveData<Ticket.Sale>()

    /** The input step's count button: the count of the ticket is chosen in the count dialog. */
    fun confirmTicket(sale: Ticket.Sale) {
        // The ticket is stored before the request fires, so the dialog's handling can read
        // `selectedSale`.
        selectedSale = sale
        numDialogRequest.value = sale
    }

    /** The input step's next button: the ticket goes on to the purchase confirmation. */
    fun onInputTicketSelected(sale: Ticket.Sale) {
        // Stored before the request, as in `confirmTicket`.
        selectedSale = sale
        confirmRequest.value = sale
    }

    /** The balance detail step's next button: the ticket goes on to the purchase confirmation. */
    fun onBalanceDetailTicketSelected(sale: Ticket.Sale) = onInputTicketSelected(sale)

    /** Clears the chosen payment (and the detail's move to the input) before the input step is entered or left. */
    fun resetInput() {
        // Cleared before the count, so an observer that reacts to the null count and calls
        // `updateAmounts` returns early.
        paymentAmounts = null
        amountLiveData.value = null
        notAcquirable.value = null
    }
}
