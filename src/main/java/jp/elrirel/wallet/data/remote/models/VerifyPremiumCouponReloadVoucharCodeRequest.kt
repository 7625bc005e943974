package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * The JSON key keeps the spelling "vouchar_code", which must match what the server expects.
 */
@JsonClass(generateAdapter = true)
data class VerifyPremiumCouponReloadVoucharCodeRequest(@Json( name= "vouchar_code") val voucharCode: String)
