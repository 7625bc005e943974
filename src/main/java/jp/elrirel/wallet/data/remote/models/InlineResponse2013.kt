/*
 * Holds three required values, paymentUserId and securityCode as Strings and status as Long,
 * mapped from snake_case JSON keys by @Json.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineResponse2013(

    @Json(name = "payment_user_id")
    val paymentUserId: kotlin.String,

    @Json(name = "security_code")
    val securityCode: kotlin.String,

    @Json(name = "status")
    val status: kotlin.Long

)
