/*
 * Reads the typed comment, shows the loading dialog and sends the comment with the transaction
 * event in the view model's coroutine scope, returning before the send finishes.
 */
package app.observers

import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment
import kotlinx.coroutines.launch

/**
 * 入力されたコメントを送信する処理
 */
class CommentSendAction(private val fragment: UrlPaymentCompleteFragment, private val transactionId: PaymentCompleteEvent): Function0<Unit> {
    override fun invoke() {

        val binding = fragment.binding
        val editText = binding.inputField
        // If the field's text is null, nothing is sent and no dialog is shown, but an empty
        // comment still goes through.
        val comment = editText.text?.toString() ?: return

        // ローディング表示
        val paymentActivity = fragment.activityLazy.value as UrlPaymentActivity
        paymentActivity.loadingDialog.value.show()

        // 非同期でコメントを送信
        val model = fragment.viewModel()
        model.launch {
            model.sendComment(transactionId, comment)
        }
    }
}
