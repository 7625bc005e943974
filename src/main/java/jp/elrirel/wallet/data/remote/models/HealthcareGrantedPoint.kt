/*
 * Declares the JSON model for a granted point record: condition name, point count, grant timestamp
 * and an optional target date that defaults to null when its key is absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.LocalDate as HealthCareDate

@JsonClass(generateAdapter = true)
data class HealthcareGrantedPoint(
    @Json(name = "granted_condition_name")
    val grantedConditionName: String,
    @Json(name = "granted_point")
    val grantedPoint: Int,
    @Json(name = "granted_datetime")
    val grantedDatetime: DateTime,
    @Json(name = "granted_target_date")
    val grantedTargetDate: HealthCareDate? = null
)
