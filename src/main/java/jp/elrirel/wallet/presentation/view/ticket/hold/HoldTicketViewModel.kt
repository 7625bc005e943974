/*
 * Holds the state shared by the hold ticket steps. This includes the detail of one ticket, the
 * tickets usable at a read merchant with their chosen counts, the use results and the use history
 * sheet. `pairLiveData` joins the usable tickets and the merchant of one QR read through two flags
 * set in the source callbacks. `select` changes counts in place and recomputes `isFromDetail`,
 * which drives the activity's use button.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.Merchant2
import app.model.Ticket
import app.model.TicketUseHistory
import app.startup.ScreenEventDispatcher
import app.ui.callback.DispatchCallback
import app.usecase.CouponUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import org.threeten.bp.ZonedDateTime

/**
 * State of the hold ticket screen shared by its steps: the held ticket being used and the error of
 * the last lookup.
 */
class HoldTicketViewModel(val ticketUseCase: CouponUseCase) : BaseViewModel() {

    /** The use case the lookups go through. */
    val useCase: CouponUseCase get() = ticketUseCase

    /** The usable detail of the held ticket, delivered once per lookup. */
    val ticketDetail: LiveData<Ticket.Hold> = SingleEventLiveData()

    /**
     * Observed by the activity, which reacts to lookup errors on any step.
     */
    @JvmField
    val error = MutableLiveData<ApiErrorHandler>()

    /** The acquisition whose ticket is being used; null unless chosen on the detail screen. */
    @JvmField
    var selectedAcquireId: Long? = null

    /**
     * Whether a usable ticket is chosen, so the use button can be used: true when the ticket of the
     * detail screen comes chosen, then on each change of the chosen counts.
     */
    @JvmField
    val isFromDetail = MutableLiveData<Boolean>()

    /** The tickets usable at the read merchant, with their selected counts. */
    @JvmField
    val usableTickets = MutableLiveData<List<Ticket.HoldSummary>>()

    /**
     * `holds`, `holdTickets` and `tickets` are the same LiveData instance as `usableTickets`.
     */
    @JvmField
    val holds = usableTickets

    @JvmField
    val holdTickets = usableTickets

    @JvmField
    val tickets = usableTickets

    /** The held ticket chosen on the detail screen. */
    @JvmField
    val selectedTicket = ticketDetail

    /** The merchant whose QR code was read. */
    @JvmField
    val merchant = MutableLiveData<Merchant2>()

    /** Set when a read's tickets have come, until that read's merchant comes. */
    private var ticketsOfRead = false

    /** Set while the merchant that follows a read's tickets is paired with them. */
    private var merchantOfRead = false

    /**
     * The usable tickets paired with the merchant of the same read. A read posts its tickets, then
     * its merchant; either side's dispatcher pairs it with the other side's last value, so only the
     * pair made when the merchant follows the read's tickets goes out: one read, one pair.
     */
    @JvmField
    val pairLiveData = object : MediatorLiveData<Pair<List<Ticket.HoldSummary>, Merchant2>>() {
        override fun setValue(value: Pair<List<Ticket.HoldSummary>, Merchant2>?) {
            // While the flag is false, a pair the dispatchers build is dropped without notifying
            // anyone.
            if (merchantOfRead) super.setValue(value)
        }
    }

    @JvmField
    val merchantSelection = pairLiveData

    init {
        // Both dispatchers are built with this view model and can set `pairLiveData`.
        val ticketsChanged = DispatchCallback(16, this)
        val merchantChanged = ScreenEventDispatcher(8, this)
        // The flag is set before dispatch, so a pair built from new tickets alone is still gated
        // by `merchantOfRead`, which is false here.
        pairLiveData.addSource(usableTickets) { ticketsOfRead = true; ticketsChanged.onChanged(it) }
        pairLiveData.addSource(merchant) {
            // For example, tickets then merchant lets this pair out; a second merchant with no new
            // tickets sees false and is dropped.
            merchantOfRead = ticketsOfRead
            ticketsOfRead = false
            merchantChanged.onChanged(it)
            // Reset after dispatch, so no later tickets-side pair gets through.
            merchantOfRead = false
        }
    }

    /** Until when the used tickets are shown as valid. */
    @JvmField
    val ticketTimeOut = MutableLiveData<ZonedDateTime>()

    /**
     * Use results and use history results, each with its own error stream.
     */
    @JvmField
    val isTicketUsed = MutableLiveData<Boolean>()

    @JvmField
    val useTicketError = MutableLiveData<ApiErrorHandler>()

    @JvmField
    val useHistoryList = MutableLiveData<List<TicketUseHistory>>()

    @JvmField
    val useHistoryError = MutableLiveData<ApiErrorHandler>()

    /** The use history entry picked in the history sheet; cleared when the sheet is closed. */
    @JvmField
    val selectedHistory = MutableLiveData<TicketUseHistory>()

    /** The shown detail of the picked entry; cleared with it. */
    @JvmField
    val historyDetail = MutableLiveData<TicketUseHistory>()

    /** Emits when the use history lookup failed. */
    val showErrorDialog: LiveData<ApiErrorHandler> get() = useHistoryError

    /** Fires when the use history sheet is to close. */
    @JvmField
    val close = SingleEventLiveData<Unit>()

    fun setCloseUseHistoryDialog() {
        // A single event, so an observer that registers again does not close the sheet again.
        close.value = Unit
    }

    /** The usable tickets with a count chosen, or null before the list has loaded. */
    fun getSelectedTickets(): List<Ticket.HoldSummary>? = usableTickets.value?.filter { it.selectedCount > 0 }

    fun select(acquireId: Long, count: Long) {
        // Changes the counts on the existing objects without setting the list again, so observers
        // of `usableTickets` are not notified.
        usableTickets.value?.filter { it.acquireId == acquireId }?.forEach { it.selectedCount = count }
        // True once any ticket has a count; a list that has not loaded gives false.
        isFromDetail.value = !getSelectedTickets().isNullOrEmpty()
    }

    /**
     * A count of 0 drops the ticket from `getSelectedTickets`.
     */
    fun deselect(acquireId: Long) = select(acquireId, 0L)
}
