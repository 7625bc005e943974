/*
 * Declares Retrofit calls that update the premium coupon state, verify a reload voucher code for a
 * wallet, and ask whether that wallet's reload is verified. Each call returns a Response, so a
 * non-2xx status comes back to the caller instead of being thrown, and none of them sets a
 * Content-Type header.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.IsVerifiedPremiumCouponReloadResponse
import jp.elrirel.wallet.data.remote.models.PremiumCouponStateResponse
import jp.elrirel.wallet.data.remote.models.VerifyPremiumCouponReloadVoucharCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both wallet calls put walletNo in the wallet_no path segment. verifyPremiumCouponReloadVoucher
 * returns Response<Unit>, so its status code and headers are all the caller gets from it.
 * updatePremiumCouponState sends a PUT with no body and names no wallet.
 */
interface PremiumCouponApi {
    /**
     * プレミアムクーポンの状態を更新する
     */
    @Authenticated
    @PUT("premium_coupons/state")
    suspend fun updatePremiumCouponState(): Response<PremiumCouponStateResponse>

    /**
     * プレミアムクーポンのチャージクーポンを検証する
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @POST("wallets/{wallet_no}/premium_coupons/reloads/vouchar_code")
    suspend fun verifyPremiumCouponReloadVoucher(
        @Path(value = "wallet_no") walletNo: kotlin.String,
        @Body body: VerifyPremiumCouponReloadVoucharCodeRequest
    ): Response<Unit>

    /**
     * プレミアムクーポンのチャージが可能か(チャージクーポンが検証済みか)を取得する
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @GET("wallets/{wallet_no}/premium_coupons/reloads/verified")
    suspend fun isVerifiedPremiumCouponReload(
        @Path(value = "wallet_no") walletNo: kotlin.String
    ): Response<IsVerifiedPremiumCouponReloadResponse>
}
