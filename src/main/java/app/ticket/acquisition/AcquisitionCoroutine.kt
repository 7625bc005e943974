/*
 * Launches purchase of a counted ticket for the given sale and publishes the use case result to
 * acquiredFlag on Empty or acquiredTicket on Failure.
 */
package app.ticket.acquisition

import androidx.lifecycle.viewModelScope
import app.model.PurchaseTicket
import app.model.Result
import app.model.Ticket
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.launch

/** 回数券購入*/
fun TicketAcquisitionViewModel.acquisitionCoroutine(
    sale: Ticket.Sale
){
    viewModelScope.launch {
        // Both !! throw inside the coroutine if amountLiveData has no value or paymentAmounts is
        // null, so both must be set before this is called.
        val ticket = PurchaseTicket(
            sale.code,
            amountLiveData.value!!,
            paymentAmounts!!
        )
        couponUseCase.acquire(
            ticket,
            saleForMerchantId = sale.paymentMerchant.walletNo
        ).let {
            if (it is Result.Empty) {
                acquiredFlag.value = true
            } else if (it is Result.Failure) {
                acquiredTicket.value = it.value
            }
        }

    }
}
