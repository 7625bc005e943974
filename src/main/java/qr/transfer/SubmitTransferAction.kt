/*
 * Builds a favorite history from the confirmed transfer form and saves it through
 * OnSaveFavoriteContinuation.
 */
package qr.transfer

import app.model.DealDetail
import app.model.Transfer
import app.model.TransferHistory

import kotlinx.coroutines.launch

class SubmitTransferAction(private val fragment: TransferConfirmFragment, private val form: Transfer) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Without a nickname the wallet number doubles as the name; latestDoneAt stays null, and
        // the single deal detail takes the held balance's id and name with the entered amount.
        val newHistory = TransferHistory(
            walletNo = form.toWalletNo,
            name = form.nickName ?: form.toWalletNo,
            latestDoneAt = null,
            latestDealDetails = listOf(
                DealDetail(
                    id = form.holdBalance.id,
                    name = form.holdBalance.name,
                    amount = form.inputAmount
                )
            ),
            favorite = true
        )

        viewModel.launch(block = OnSaveFavoriteContinuation(viewModel, newHistory))
    }
}
