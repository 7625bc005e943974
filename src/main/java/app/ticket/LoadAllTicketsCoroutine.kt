/*
 * Loads the sale ticket list in a view model coroutine. The raw result goes to saleTicketList and
 * a sorted copy to _saleTickets; a failure goes to _errors.
 */
package app.ticket

import datasource.FindAllTicketsTask
import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import kotlinx.coroutines.launch

fun TicketViewModel.loadAllTickets() {
    launch {
        val task = FindAllTicketsTask(usecase.ticketRepository)
        when (val result = usecase.ticketRepository.execWithResult("回数券一覧取得", task)) {
            is Result2.Success -> {
                // The unsorted list is kept so TicketListResultHandler can re-sort it without
                // fetching again.
                saleTicketList = result.value
                _saleTickets.value = sortSaleTickets(result.value)
            }
            is Result2.Failure -> {
                _errors.value = result.error
            }
        }
    }
}
