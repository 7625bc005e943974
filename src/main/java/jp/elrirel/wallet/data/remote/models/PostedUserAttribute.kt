/*
 * Describes one attribute with a required integer type and five optional values of different kinds
 * (text, integer, double, date-time and date). Each optional value defaults to null when its key
 * is absent from the JSON.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.LocalDate as f_2
import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostedUserAttribute(
    @Json(name = "type") val type: Int,
    @Json(name = "text_value") val textValue: String? = null,
    @Json(name = "integer_value") val integerValue: Long? = null,
    @Json(name = "double_value") val doubleValue: Double? = null,
    @Json(name = "datetime_value") val datetimeValue: t_2? = null,
    @Json(name = "date_value") val dateValue: f_2? = null,
)
