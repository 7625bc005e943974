/*
 * Confirm action: shows the activity's presenter first, then starts the transfer through
 * DoTransferContinuation in the view model's coroutine scope.
 */
package qr.transfer

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel

import kotlinx.coroutines.launch

class OpenTransferAction(private val fragment: TransferConfirmFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity.presenterHolder.value.show()
        val viewModel: TransferViewModel = fragment.viewModel
        viewModel.launch(block = DoTransferContinuation(viewModel))
    }
}
