/*
 * Loads a transfer request by key and token, turns the requester's identity into a User and
 * returns it with the wallet number, amount and message.
 */
package app.repository

import app.model.Result2
import app.model.TransferRequest
import app.model.User
import jp.elrirel.wallet.data.remote.models.Identity

class TransferRequestLoader(
    private val repository: TransferRepository,
    private val requestKey: String,
    private val requestToken: String,
) {
    suspend fun load(): Result2<TransferRequest> {
        val response = repository.transfersApi.getTransferInfo(requestKey, requestToken)
        val identity = response.toIdentity

        // Numeric status codes: ACTIVE 2, CANCELING 3, CANCELED 4, any other status 5.
        val status = when (identity.userStatus) {
            Identity.UserStatus.ACTIVE -> 2
            Identity.UserStatus.CANCELED -> 4
            Identity.UserStatus.CANCELING -> 3
            else -> 5
        }
        // Email is not in the response and stays null; PIN reset and point use are fixed to false.
        val accountOwner = User(
            id = identity.userId,
            email = null,
            nickname = identity.nickname,
            isVerified = identity.verified == 1,
            status = status,
            isSuspendedWallet = identity.walletSuspended == 1,
            isNeedPincodeReset = false,
            usePoint = false,
        )
        // A missing amount becomes 0.
        val requestInfo = TransferRequest(
            walletNo = identity.walletNo,
            identity = accountOwner,
            amount = response.amount ?: 0,
            message = response.description,
        )
        return Result2.Success(requestInfo)
    }
}
