/*
 * Loads the tickets the user holds in a view model coroutine. The raw result goes to
 * holdTicketList and a filtered copy to _holdTickets; a failure goes to _errors.
 */
package app.ticket

import app.repository.FindAllHoldTicketsTask
import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import kotlinx.coroutines.launch

fun TicketViewModel.loadAllHoldTicket() {
    launch {
        val repository = usecase.ticketRepository
        // The lambda takes the value that execWithResultArgWalletNo supplies, builds the task with
        // it and invokes that task at once.
        when (val result = repository.execWithResultArgWalletNo("ユーザーが利用可能な回数券一覧を取得") { FindAllHoldTicketsTask(it, repository)() }) {
            is Result2.Success -> {
                holdTicketList = result.value
                _holdTickets.value = filterHoldTickets(result.value)
            }
            is Result2.Failure -> {
                _errors.value = result.error
            }
        }
    }
}
