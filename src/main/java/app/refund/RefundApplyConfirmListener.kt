/*
 * OK handler for the refund form's confirm dialog. It reads the activity's view model and stops if
 * no amount was chosen. Otherwise it shows the form's loading dialog and launches loadAmount in
 * the view model's scope.
 */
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
        // The fragment must be attached to a RefundApplyActivity: requireActivity throws when it
        // is detached, and the cast throws under any other activity.
        val viewModel = (fragment.requireActivity() as RefundApplyActivity).viewModel.value
        // with no coin amount entered nothing is asked of the server
        if (viewModel.amount.value == null) return
        fragment.loadingDialogLazy.value.show()
        viewModel.launch { loadAmount(viewModel) }
    }
}
