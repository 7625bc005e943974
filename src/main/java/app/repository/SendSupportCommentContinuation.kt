/*
 * Posts the comment text on the wallet history entry identified by the payment event's
 * transactionId. The API's response is ignored, and Result.Empty is returned once the call
 * completes.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.HistoryComment
import app.platform.PaymentCompleteEvent

suspend fun sendSupportComment(
    walletNo: WalletNo,
    request: PaymentCompleteEvent,
    commentText: String,
    repository: CouponRepository,
): Result {
    repository.walletsApi.postHistoryComment(
        walletNo.value,
        HistoryComment(
            request.transactionId,
            commentText,
            1,
        ),
    )
    return Result.Empty
}
