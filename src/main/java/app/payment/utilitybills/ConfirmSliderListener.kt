package app.payment.utilitybills

import jp.elrirel.wallet.presentation.component.SliderButton
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment
import coroutines.CoroutineLauncher

class ConfirmSliderListener(
    private val fragment: ActPayUtilityBillsConfirmFragment
) : SliderButton.OnSliderCompleteListener {
    override fun onComplete() {
        // isConfirmed is set before any launch, so repeated slide completions start at most one
        // payment. If amount or the check result is null, no dialog is shown, nothing is sent and
        // the slide can be completed again later.
        if (!fragment.isConfirmed && fragment.viewModel.amount.value != null &&
            fragment.viewModel.payabilityCheck != null
        ) {
            fragment.loadingDialog.value.show()
            fragment.isConfirmed = true
            val estimate = fragment.viewModel.amount.value
            if (estimate != null) {
                fragment.viewModel.payabilityCheck?.let { amounts ->
                    CoroutineLauncher.launch(fragment.viewModel) {
                        RequestPayJob(
                            estimate, amounts, fragment.viewModel
                        ).run()
                    }

                }
            }
        }
    }
}
