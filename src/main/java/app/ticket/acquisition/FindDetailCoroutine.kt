/*
 * Loads a ticket's detail by id in the view model's scope, publishing success to ticketDetail and
 * failure to errorLiveData.
 */
package app.ticket.acquisition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.launch

/** 回数券詳細取得*/
fun TicketAcquisitionViewModel.findDetailCoroutine(ticketId: Long){
    viewModelScope.launch {
        couponUseCase.findTicket(ticketId).let {
            if (it is Result2.Success) {
                // The cast is unchecked and succeeds only if ticketDetail is in fact a
                // MutableLiveData.
                @Suppress("UNCHECKED_CAST")
                (ticketDetail as MutableLiveData<Any?>).value = it.value
            } else if (it is Result2.Failure) {
                errorLiveData.value = it.error
            }
        }
    }
}
