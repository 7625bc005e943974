/*
 * Sends the text in the amount input as a comment for a completed payment event: it shows the
 * presenter, then launches sendCommentCoroutine through the view model's default launcher.
 */
package app.coupon.acquisition

import coroutines.CoroutineLauncher
import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment

class SendCommentAction(
    private val fragment: CouponAcquisitionConfirmFragment,
    private val transactionId: PaymentCompleteEvent
) : () -> Unit {
    override fun invoke() {
        // Returns before the presenter is shown if the input holds no text.
        val comment = fragment.binding.amountInput.text?.toString() ?: return
        fragment.presenter.show()

        val viewModel = fragment.viewModel
        CoroutineLauncher.launchDefault(viewModel) {
            sendCommentCoroutine(
                viewModel, transactionId, comment
            )
        }
    }
}
