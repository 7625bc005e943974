package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass
import ak.DateTime
import ak.HealthCareDate

/**
 * Absent last_update_date defaults to null.
 */
@JsonClass(generateAdapter = true)
data class HealthcareId(
    @Json(name = "id")
    val id: Long,
    @Json(name = "activate_datetime")
    val activateDatetime: DateTime,
    @Json(name = "last_update_date")
    val lastUpdateDate: HealthCareDate? = null
)
