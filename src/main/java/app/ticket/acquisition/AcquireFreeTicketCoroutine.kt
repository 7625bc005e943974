/*
 * Starts a free-ticket acquisition in the view model's scope and reports the outcome through
 * freeTicketAcquiredFlag or freeTicketAcquiredTicket.
 */
package app.ticket.acquisition

import androidx.lifecycle.viewModelScope
import app.model.PurchaseTicket
import app.model.Result
import app.model.Ticket
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.launch

/** 無料チケット購入*/
fun TicketAcquisitionViewModel.acquireFreeTicketCoroutine(
    sale: Ticket.Sale,
    friendId: Long
) {
    viewModelScope.launch {
        // The friend id goes in the second argument and the third is null, whereas the paid path
        // passes the current amount and the payment amounts there.
        val ticket = PurchaseTicket(sale.code, friendId, null)
        couponUseCase.acquire(
            ticket,
            saleForMerchantId = sale.paymentMerchant.walletNo
        ).let {
            if (it is Result.Empty) {
                freeTicketAcquiredFlag.value = true
            } else if (it is Result.Failure) {
                freeTicketAcquiredTicket.value = it.value
            }
        }
    }
}
