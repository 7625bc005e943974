package app.refund

import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity
import kotlinx.coroutines.launch
import refunds.loadAmount

/**
 * OK on the "apply for this refund?" dialog of the refund form: the loading dialog is shown and the
 * refund of the chosen amount is confirmed; its fee breakdown opens the confirm screen.
 */
class RefundApplyConfirmListener(private val fragment: RefundApplyFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialogLazy.value.show()
        val viewModel = (fragment.requireActivity() as RefundApplyActivity).viewModel.value
        viewModel.launch { loadAmount(viewModel) }
    }
}
