/*
 * Asks the premium coupon API once for the wallet's charge permission and wraps the answer as a
 * Result2.
 */
package app.repository

import app.model.Result2
import retrofit2.HttpException

/**
 * Whether the wallet may charge premium coupons: true once a voucher code of the wallet was
 * verified (AuthVoucherCode); the server's can_charge.
 */
class IsVerifiedPremiumCouponReload(
    private val repository: PremiumCouponsRepository,
) : suspend (WalletNo) -> Result2<Boolean> {

    override suspend fun invoke(walletNo: WalletNo): Result2<Boolean> {
        val res = repository.premiumCouponsApi.isVerifiedPremiumCouponReload(walletNo = walletNo.value)
        // A failed HTTP response is thrown as HttpException, not returned as Result2.Failure.
        if (!res.isSuccessful) {
            throw HttpException(res)
        }
        // A missing body reads as false.
        return Result2.Success(res.body()?.canCharge ?: false)
    }
}
