/*
 * Maps each observed Boolean to the comment send button: true shows primaryButton, and false hides
 * it.
 */
package app.observers

import app.view.hide
import app.view.show
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment

/**
 * コメント送信ボタンの表示・非表示を切り替える処理
 */
class CommentButtonVisibilityAction(private val fragment: UrlPaymentCompleteFragment): Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.binding.primaryButton.show()
        } else {
            fragment.binding.primaryButton.hide()
        }
    }

}
