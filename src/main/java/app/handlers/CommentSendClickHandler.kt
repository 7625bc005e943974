/*
 * Sends the typed comment for a completed payment: it plays the sound, then runs the comment call
 * through the settlement API in the view model's scope and reports the outcome through live data.
 */
package app.handlers

import app.model.Result as CompletionResult
import app.platform.PaymentCompleteEvent
import app.repository.SendCommentCoroutine
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment
import kotlinx.coroutines.launch

class CommentSendClickHandler(private val fragment: PaymentConfirmFragment, private val transactionId: PaymentCompleteEvent) : Function0<Unit> {
    override fun invoke() {
        // Null field text returns before any sound or call.
        val comment = fragment.binding.inputField.text?.toString() ?: return

        fragment.soundHelper.play()

        val vm = fragment.viewModel
        vm.launch {
            val settlementApi = vm.settlementUseCase.settlementApi
            // Empty marks the comment as sent, and Failure hands its value to the error live data.
            when (val result = settlementApi.execWithCompleteArgWalletNo("支払い完了後のコメント送付", SendCommentCoroutine(transactionId, comment, settlementApi, null))) {
                is CompletionResult.Empty -> vm.commentSentLiveData.value = true
                is CompletionResult.Failure -> vm.commentErrorLiveData.value = result.value
            }
        }
    }
}
