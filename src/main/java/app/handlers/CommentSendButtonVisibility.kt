/*
 * Shows or hides the confirm screen's comment send button to match the flag, using the
 * AmountFormatter helpers.
 */
package app.handlers

import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment

class CommentSendButtonVisibility(private val fragment: PaymentConfirmFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (visible) AmountFormatter.show(fragment.binding.commentSendButton)
        else AmountFormatter.hide(fragment.binding.commentSendButton)
    }
}
