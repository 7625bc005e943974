/*
 * Holds one healthcare reading. data_type and target_date are required, while data_value may be
 * absent and then defaults to null.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.LocalDate as f_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthcareData (
        @Json(name = "data_type")
        var dataType: Int,
        @Json(name = "target_date")
        var targetDate: f_2,
        @Json(name = "data_value")
        var dataValue: Int? = null
)
