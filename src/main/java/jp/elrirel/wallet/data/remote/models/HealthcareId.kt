/*
 * Declares the JSON model for a healthcare id: numeric id, activation timestamp and an optional
 * last update date that defaults to null when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.LocalDate as HealthCareDate

@JsonClass(generateAdapter = true)
data class HealthcareId(
    @Json(name = "id")
    val id: Long,
    @Json(name = "activate_datetime")
    val activateDatetime: DateTime,
    @Json(name = "last_update_date")
    val lastUpdateDate: HealthCareDate? = null
)
