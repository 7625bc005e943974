package app.repository

import app.model.CouponUsedInfo
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.Body16

suspend fun useCoupon(
    walletNo: WalletNo,
    request: Holding,
    repository: CouponRepository,
): Result2 =
    repository.transactionsApi.useCoupon(walletNo.value, Body16(request.code)).let {
        Result2.Success(
            CouponUsedInfo(
                couponNumber = it.code,
                usedAt = it.usedAt,
            )
        )
    }
