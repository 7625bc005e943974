/*
 * Holds a merchant's cashless settings. Every property is nullable and defaults to null, so an
 * absent key yields null. Moshi has no built-in adapter for t_2, so enableAt needs one from the
 * Moshi instance in use.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as t_2

@JsonClass(generateAdapter = true)
data class CashlessMerchantInfo(
    @field:Json(name = "rate") var rate: Float? = null,
    @field:Json(name = "enable_at") var enableAt: t_2? = null,
    @field:Json(name = "business_person_id") var businessPersonId: String? = null,
    @field:Json(name = "merchant_id") var merchantId: String? = null,
    @field:Json(name = "merchant_number") var merchantNumber: String? = null,
    @field:Json(name = "validate_group_id") var validateGroupId: Long? = null
)
