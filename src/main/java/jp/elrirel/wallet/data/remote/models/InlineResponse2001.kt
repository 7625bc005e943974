package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 
 * @param walletNo 発行しているwalletNoです。
 * @param hasPhoneNumber 電話番号が入っているかどうか
 */
@JsonClass(generateAdapter = true)
data class InlineResponse2001 (

                               @Json(name = "wallet_no") var walletNo: String,
                               @Json(name = "has_phone_number") var hasPhoneNumber: Boolean
) {

}
