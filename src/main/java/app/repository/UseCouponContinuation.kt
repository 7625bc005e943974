/*
 * Marks a held coupon as used for a wallet by sending its id, and returns the code and usage time
 * from the response, with the time converted to ZonedDateTime. Nothing is caught here, so any
 * exception from the API call reaches the caller.
 */
package app.repository

import app.model.CouponUsedInfo
import app.model.ProductItem.Holding
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Body16

suspend fun useCoupon(
    walletNo: WalletNo,
    request: Holding,
    repository: CouponRepository,
): Result2<CouponUsedInfo> =
    repository.transactionsApi.useCoupon(walletNo.value, Body16(request.id)).let {
        Result2.Success(
            CouponUsedInfo(
                code = it.code,
                useDate = it.usedAt.toZonedDateTime(),
            )
        )
    }
