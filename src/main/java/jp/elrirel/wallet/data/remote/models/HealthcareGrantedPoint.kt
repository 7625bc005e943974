package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass
import ak.DateTime
import ak.HealthCareDate

/**
 * Absent granted_target_date defaults to null; an explicit null also gives null.
 */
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
