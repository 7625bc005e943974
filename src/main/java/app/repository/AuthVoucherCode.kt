/*
 * Verifies a premium coupon reload voucher code for a wallet. It wraps the code given at
 * construction in the request body, posts it with the wallet number, and returns Result.Empty once
 * the server accepts it.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.VerifyPremiumCouponReloadVoucharCodeRequest
import retrofit2.HttpException

class AuthVoucherCode(
    private val voucherCode: String,
    private val repository: PremiumCouponsRepository,
) : suspend (WalletNo) -> Result {

    override suspend fun invoke(
        walletNo: WalletNo,
    ): Result {
        val body = VerifyPremiumCouponReloadVoucharCodeRequest(
            voucharCode = voucherCode,
        )
        val res = repository.premiumCouponsApi
            .verifyPremiumCouponReloadVoucher(
                walletNo = walletNo.value,
                body = body,
            )

        // A non-2xx response is thrown as an HttpException carrying the response, so the loading
        // flag below is set only after a successful verification.
        if (!res.isSuccessful) {
            throw HttpException(res)
        }
        // The accepted code charged the wallet: the home loads it again, as after the other reloads.
        repository.sharedPrefsDataSource.setLoading(true)

        return Result.Empty
    }

}
