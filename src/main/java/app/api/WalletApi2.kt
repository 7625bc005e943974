/*
 * Declares the Retrofit POST calls that move coins between wallets or act on a wallet's coupons:
 * transfer, user-to-user payment request, payment, payment QR lookup, and acquiring and using
 * coupons. Every call is marked @Authenticated and carries the acting wallet number in the
 * wallet_no path segment. Each returns its decoded response directly, so a non-2xx status throws
 * instead of returning a value. The four coin calls name the other wallet in the to_wallet_no
 * query.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.AcquireCouponResponse
import jp.elrirel.wallet.data.remote.models.Body15
import jp.elrirel.wallet.data.remote.models.Body16
import jp.elrirel.wallet.data.remote.models.DoPaymentResponse
import jp.elrirel.wallet.data.remote.models.DoTransferResponse
import jp.elrirel.wallet.data.remote.models.DoUserPaymentResponse
import jp.elrirel.wallet.data.remote.models.MerchantWithKeyCode
import jp.elrirel.wallet.data.remote.models.PaymentCoins
import jp.elrirel.wallet.data.remote.models.TransferCoins
import jp.elrirel.wallet.data.remote.models.UseCouponResponse
import jp.elrirel.wallet.data.remote.models.UserPaymentCoins
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi2 {
    /**
     * クーポンを取得（加盟店が保有するクーポンをユーザーが取得）
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/coupons/acquire")
    suspend fun acquireCoupon(@Path(value = "wallet_no") walletNo: kotlin.String, @Body body: Body15): AcquireCouponResponse

    /**
     * 送金
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 送金先ウォレットのwalletNo
     * @param body body
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/transfers")
    suspend fun transfer(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String, @Body body: TransferCoins): DoTransferResponse

    /**
     * ユーザー間決済
     * ユーザーがユーザーに対して決済をリクエストする
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 請求先ウォレットのwalletNo
     * @param body body
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/payments/user")
    suspend fun userPayment(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String, @Body body: UserPaymentCoins): DoUserPaymentResponse

    /**
     * クーポンを使う
     * @param walletNo ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/coupons/use")
    suspend fun useCoupon(@Path(value = "wallet_no") walletNo: kotlin.String, @Body body: Body16): UseCouponResponse

    /**
     * 支払い
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 支払い先ウォレットのwalletNo
     * @param body body
     * @param invoiceId 請求書ID
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/payments")
    suspend fun payment(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String, @Body body: PaymentCoins, @Query("invoice_id") invoiceId: kotlin.String): DoPaymentResponse

    /**
     * QRコードによる支払い
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 支払い先ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/payments/qrcode")
    suspend fun getPaymentQrCode(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String): MerchantWithKeyCode
}
