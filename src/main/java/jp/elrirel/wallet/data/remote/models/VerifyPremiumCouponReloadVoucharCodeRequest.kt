/*
 * Holds one required string, which JSON maps to and from the key "vouchar_code".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPremiumCouponReloadVoucharCodeRequest(@Json( name= "vouchar_code") val voucharCode: String)
