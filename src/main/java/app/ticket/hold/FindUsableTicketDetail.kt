/*
 * Suspends while the ticket repository loads the usable detail of one held ticket, then publishes
 * the outcome on the view model: a success goes to ticketDetail and a failure to error.
 */
package app.ticket.hold

import app.model.Result2
import app.listeners.SingleEventLiveData
import app.repository.UsableDetailCoroutine
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel

suspend fun findUsableTicketDetail(model: HoldTicketViewModel, acquireId: Long) {
    val ticketRepository = model.useCase.ticketRepository
    val usableCountResult = ticketRepository.execWithResultArgWalletNo(
        "\u56de\u6570\u5238\u5229\u7528\u53ef\u80fd\u8a73\u7d30\u53d6\u5f97",
        UsableDetailCoroutine(ticketRepository, acquireId, null),
    )
    if (usableCountResult is Result2.Success) {
        // The cast lets the untyped result value be set directly.
        @Suppress("UNCHECKED_CAST")
        (model.ticketDetail as SingleEventLiveData<Any?>).value = usableCountResult.value
    } else if (usableCountResult is Result2.Failure) {
        // Any other Result2 kind leaves both LiveData untouched.
        model.error.value = usableCountResult.error
    }
}
