/*
 * Holds five required boolean flags and an integer area_type, each mapped from a snake_case JSON
 * key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Environment (
        @Json(name = "use_phone_auth")
        val usePhoneAuth: Boolean,

        @Json(name = "use_user_attribute")
        val useUserAttribute: Boolean,

        @Json(name = "use_book_ticket")
        val useBookTicket: Boolean,

        @Json(name = "use_premium_coupon")
        val usePremiumCoupon: Boolean,

        @Json(name = "use_stamp_rally")
        val useStampRally: Boolean,

        @Json(name = "area_type")
        val areaType: Int
)
