package jp.elrirel.wallet.presentation.view.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import comparison.ValueComparator
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.Ticket
import app.usecase.CouponUseCase

class TicketViewModel(private val couponUseCase: CouponUseCase) : BaseViewModel() {

    private val _saleTickets = MutableLiveData<List<Ticket.SaleSummary>>()
    val saleTickets: LiveData<List<Ticket.SaleSummary>> = _saleTickets
    private val _holdTickets = MutableLiveData<List<Ticket.HoldSummary>>()
    val holdTickets: LiveData<List<Ticket.HoldSummary>> = _holdTickets
    private val _errors = MutableLiveData<ApiErrorHandler>()
    val errors: LiveData<ApiErrorHandler> = _errors

    var saleTicketList: List<Ticket.SaleSummary>? = null
    var holdTicketList: List<Ticket.HoldSummary>? = null

    fun sortSaleTickets(list: List<Ticket.SaleSummary>): List<Ticket.SaleSummary> {
        // Sorting runs first and the price filter second, so the filter keeps the sorted order.
        return when (sortFilter.first) {
            SortOrder.SELL_END -> {
                list.sortedWith(IdComparator())
                list.sortedWith(SellEndAtComparator(ValueComparator()))
            }
            SortOrder.NEW -> {
                list.sortedWith(IdDescendingComparator())
            }
        }.let { sortedList ->
            when (sortFilter.second) {
                PriceFilter.FREE -> {
                    // FREE keeps only an exact price of 0; negative prices pass neither FREE nor
                    // PAID, only ALL.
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
            // Filter type 1 keeps tickets with at least one remaining use that can be selected
            // now; any other value returns the list unchanged.
            1 -> list.filter { it.usableCount > 0 && it.isSelectableNow }
            else -> list
        }

    enum class SortOrder(val value: Int) {
        SELL_END(0),
        NEW(1);
    }

    enum class PriceFilter { ALL, PAID, FREE }

    /**
     * Defaults to sale-end order with no price filtering.
     */
    var sortFilter: Pair<SortOrder, PriceFilter> = Pair(SortOrder.SELL_END, PriceFilter.ALL)

    /**
     * Starts at 1, so hold tickets are filtered until this is changed.
     */
    var holdFilterType: Int = 1
}
