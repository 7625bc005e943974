package app.payment.utilitybills

import jp.elrirel.wallet.presentation.component.SliderButton
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment
import coroutines.CoroutineLauncher

class ConfirmSliderListener(
    private val fragment: ActPayUtilityBillsConfirmFragment
) : SliderButton.OnSliderCompleteListener {
    override fun onComplete() {
        // isConfirmed is set before any launch, so repeated slide completions start at most one
        // payment. If amount or the check result is null, the dialog stays shown and nothing is
        // sent.
        if (!fragment.isConfirmed) {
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
