/*
 * Sends a message to the merchant for a payment-complete event through the balance service, then
 * maps the outcome onto the view model.
 */
package app.coupon.acquisition

import app.model.Result
import app.platform.PaymentCompleteEvent
import app.repository.sendSupportComment
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

suspend fun sendCommentCoroutine(
    viewModel: CouponAcquisitionViewModel,
    supportComment: PaymentCompleteEvent,
    message: String,
) {
    // The wallet number arrives as it and is passed on, together with the same balance service.
    val r = viewModel.couponRepository.balanceService.execWithCompleteArgWalletNo("加盟店へメッセージ送付") {
        sendSupportComment(it, supportComment, message, viewModel.couponRepository.balanceService)
    }
    // An Empty result sets errorLiveData to true. A Failure carries a value that is posted to
    // couponListLiveData.
    when (r) {
        is Result.Empty -> {
            viewModel.errorLiveData.value = true
        }
        is Result.Failure -> {
            viewModel.couponListLiveData.value = r.value
        }
    }
}
