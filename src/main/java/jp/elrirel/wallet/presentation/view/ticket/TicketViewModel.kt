/*
 * Holds the ticket screens' state: LiveData for sale tickets, held tickets and API errors, plus
 * the sort and filter settings that shape the lists. sortSaleTickets orders the sale list by the
 * status in sortFilter and then filters it by price, while filterHoldTickets narrows held tickets
 * by holdFilterType. Both read the current settings at call time, so a change to sortFilter or
 * holdFilterType applies from the next call onward.
 */
package jp.elrirel.wallet.presentation.view.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import comparison.ValueComparator
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.Ticket
import app.usecase.CouponUseCase

class TicketViewModel(private val couponUseCase: CouponUseCase) : BaseViewModel() {

    val _saleTickets = MutableLiveData<List<Ticket.SaleSummary>>()
    val saleTickets: LiveData<List<Ticket.SaleSummary>> = _saleTickets
    val _holdTickets = MutableLiveData<List<Ticket.HoldSummary>>()
    val holdTickets: LiveData<List<Ticket.HoldSummary>> = _holdTickets
    val _errors = MutableLiveData<ApiErrorHandler>()
    val errors: LiveData<ApiErrorHandler> = _errors

    var saleTicketList: List<Ticket.SaleSummary>? = null
    var holdTicketList: List<Ticket.HoldSummary>? = null

    fun sortSaleTickets(list: List<Ticket.SaleSummary>): List<Ticket.SaleSummary> {
        // Sorts first, by sellEndAt through ValueComparator for SELL_END or by descending id for
        // NEW, then filters by price; for example, prices 0, 300, 0 give the two 0 entries under
        // FREE and the 300 one under PAID. The input list is left unchanged.
        return when (sortFilter.first) {
            TicketStatus.SELL_END -> {
                list.sortedWith(IdComparator())
                list.sortedWith(SellEndAtComparator(ValueComparator()))
            }
            TicketStatus.NEW -> {
                list.sortedWith(IdDescendingComparator())
            }
        }.let { sortedList ->
            when (sortFilter.second) {
                PriceFilter.FREE -> {
                    sortedList.filter { it.price == 0L }
                }
                PriceFilter.PAID -> {
                    sortedList.filter { it.price > 0L }
                }
                else -> sortedList
            }
        }
    }

    fun filterHoldTickets(list: List<Ticket.HoldSummary>) =
        when (holdFilterType) {
            // With holdFilterType 1 a ticket stays only if its usableCount is above 0 and
            // isSelectableNow is true, so a count of 0 drops it; any other value keeps every
            // ticket.
            1 -> list.filter { it.usableCount > 0 && it.isSelectableNow }
            else -> list
        }

    enum class TicketStatus(@JvmField val code: Int) {
        SELL_END(0),
        NEW(1);

        companion object {
            /** The order at the given position of the sort list; an unknown position falls back to the first. */
            fun from(code: Int): TicketStatus = values().firstOrNull { it.code == code } ?: SELL_END
        }
    }

    /**
     * ALL has no branch of its own: the else case in sortSaleTickets returns the sorted list
     * unfiltered.
     */
    enum class PriceFilter { ALL, PAID, FREE }

    /**
     * Read on every sortSaleTickets call; the default sorts by end of sale and keeps all prices.
     */
    var sortFilter: Pair<TicketStatus, PriceFilter> = Pair(TicketStatus.SELL_END, PriceFilter.ALL)

    /** The sort order picked in the conditions dialog; the sale list re-sorts when it changes. */
    val selectedStatus = MutableLiveData<TicketStatus>()

    /** The use case the list loaders fetch through. */
    val usecase: CouponUseCase get() = couponUseCase

    /**
     * Starts at 1, so held tickets are filtered until another value is set.
     */
    var holdFilterType: Int = 1
}
