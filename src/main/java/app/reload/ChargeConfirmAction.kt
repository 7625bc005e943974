/*
 * Builds the reload request from the fragment's view model and runs it on the view model's
 * coroutine scope; the result lands in the message or error field.
 */
package app.reload

import app.model.ReloadAmount
import app.model.Result2
import app.repository.ReloadSuspendLambda
import jp.elrirel.wallet.presentation.view.reload.ReloadConfirmFragment
import kotlinx.coroutines.launch

/**
 * OK on the counter reload's confirm dialog: the reload of the chosen coin and amount is requested
 * for the merchant's wallet; the request code goes to message (which opens the request step), an
 * error to error.
 */
class ChargeConfirmAction(private val fragment: ReloadConfirmFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Without a loaded balance there is no target wallet, so nothing is sent and no loading
        // dialog appears.
        val toWalletNo = viewModel.balanceLiveData.value?.walletNo ?: return
        fragment.loadingDialog.value.show()
        val amount = ReloadAmount(viewModel.pointsBalance, viewModel.pointsAmount)
        val reloadApi = viewModel.repository.reloadApi
        viewModel.launch {
            // execWithResultArgWalletNo supplies the wallet number (it) that ReloadSuspendLambda
            // receives with the amount and target.
            when (val result = reloadApi.execWithResultArgWalletNo("窓口チャージ依頼") { ReloadSuspendLambda(amount, reloadApi, toWalletNo)(it) }) {
                is Result2.Success -> viewModel.message.value = result.value
                is Result2.Failure -> viewModel.error.value = result.error
            }
        }
    }
}
