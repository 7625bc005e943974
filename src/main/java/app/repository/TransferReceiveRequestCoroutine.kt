/*
 * Creates a receive-transfer request and returns its new key together with the values it was built
 * from. The class passes its amount as userNo and a null token as an empty name, so the request is
 * created when the class is invoked.
 */
package app.repository

import app.model.RequestTransferResult
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.TransferRequestInfo
import jp.elrirel.wallet.data.remote.models.TransferRequestInfoDetail
import kotlin.coroutines.Continuation

suspend fun TransactionRepository.transferReceiveRequestCoroutine(
    userNo: Long,
    name: String
): Result2<RequestTransferResult> {

    // Every request is sent with type 1; a detail is attached afterwards only in some cases.
    val requestBody = TransferRequestInfo(
        type = 1
    )
    // The detail is added only for a positive value: 500 sends amount 500 with the name as
    // description, while 0 sends a request without a detail.
    if (userNo > 0) {
        requestBody.detail = TransferRequestInfoDetail(
            amount = userNo,
            description = name
        )
    }
    // The result field of the response becomes the request key returned to the caller.
    val newRequestId = transfersApi.requestTransfer(requestBody).result
    return Result2.Success(
        RequestTransferResult(
            userNo = userNo,
            requestKey = newRequestId,
            userName = name
        )
    )
}

class TransferReceiveRequestCoroutine(
    private val retrofit: TransactionRepository,
    private val amount: Long,
    private val token: String?,
    completion: Continuation<*>? = null
) : suspend () -> Result2<RequestTransferResult> {
    override suspend fun invoke() = retrofit.transferReceiveRequestCoroutine(amount, token.orEmpty())
}
