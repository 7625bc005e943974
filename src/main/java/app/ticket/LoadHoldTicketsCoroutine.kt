package app.ticket

import app.repository.FindAllHoldTicketsTask
import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import kotlinx.coroutines.launch

/**
 * On success the tickets are cached before the items are published; on failure only errorLiveData
 * changes and earlier holdTickets stay.
 */
fun TicketViewModel.loadAllHoldTicket() {
    launch {
        val task = FindAllHoldTicketsTask(usecase.repository)
        when (val result = usecase.repository.fetchAllHoldTickets("ユーザーが利用可能な回数券一覧を取得", task)) {
            is Result2.Success -> {
                holdTickets = result.value
                holdItemsLiveData.value = buildHoldItems(result.value)
            }
            is Result2.Failure -> {
                errorLiveData.value = result.error
            }
        }
    }
}
