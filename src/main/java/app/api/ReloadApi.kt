/*
 * Declares the two Retrofit POST calls for a charge. requestReload and confirmReload send the same
 * ReloadCoins body, with the source wallet in the path and the destination wallet in the
 * to_wallet_no query.
 */
package app.api

import app.network.auth.Authenticated
import jp.elrirel.wallet.data.remote.models.ReloadCoins
import jp.elrirel.wallet.data.remote.models.ReloadConfirmDetail
import jp.elrirel.wallet.data.remote.models.ReloadRequestDetail
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The two paths differ only by the trailing /confirm segment. Each call returns its decoded detail
 * directly, so a non-2xx status throws rather than returning.
 */
interface ReloadApi {
    /**
     * チャージ申請
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 振り込み先ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/reloads")
    suspend fun requestReload(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String, @Body body: ReloadCoins): ReloadRequestDetail

    /**
     * チャージ確認
     * @param walletNo ウォレットのwalletNo
     * @param toWalletNo 振り込み先ウォレットのwalletNo
     */
    @Authenticated
    @Headers("Content-Type: application/json")
    @POST("wallets/{wallet_no}/reloads/confirm")
    suspend fun confirmReload(@Path(value = "wallet_no") walletNo: kotlin.String, @Query("to_wallet_no") toWalletNo: kotlin.String, @Body body: ReloadCoins): ReloadConfirmDetail

}
