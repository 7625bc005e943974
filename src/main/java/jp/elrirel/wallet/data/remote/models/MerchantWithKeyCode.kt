/*
 * Pairs a required key code string with a required Merchant, read from "key_code" and "merchant".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantWithKeyCode (
    @Json(name="key_code") val keyCode: String,
    @Json(name="merchant") val merchant: Merchant

)
