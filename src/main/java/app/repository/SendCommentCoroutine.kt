/*
 * Posts a comment on a completed payment's transaction to the wallet's history and returns
 * Result.Empty. SendCommentCoroutine binds the payment and comment, and takes the wallet number
 * only when invoked.
 */
package app.repository

import app.model.Result
import app.platform.PaymentCompleteEvent
import jp.elrirel.wallet.data.remote.models.HistoryComment
import kotlin.coroutines.Continuation

suspend fun PaymentRepository.sendComment(
  walletNo: WalletNo,
  payment: PaymentCompleteEvent,
  comment: String
): Result {
  // public is fixed at 1, so every comment sent through here is marked public.
  walletsApi.postHistoryComment(
    walletNo = walletNo.value,
    body = HistoryComment(
      transactionId = payment.transactionId,
      comment = comment,
      `public` = 1
    )
  )
  return Result.Empty
}

class SendCommentCoroutine(
    private val payment: PaymentCompleteEvent,
    private val comment: String,
    private val repository: PaymentRepository,
    completion: Continuation<*>?
) : suspend (WalletNo) -> Result {
    override suspend fun invoke(walletNo: WalletNo) = repository.sendComment(walletNo, payment, comment)
}
