/*
 * Holds a required integer type and five optional values of different kinds: text, integer,
 * double, date-time and date. Each optional value defaults to null when its JSON key is absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UserAttribute(
    @Json(name = "type")
    var type: Int,
    @Json(name = "text_value")
    var textValue: String? = null,
    @Json(name = "integer_value")
    var integerValue: Long? = null,
    @Json(name = "double_value")
    var doubleValue: Double? = null,
    @Json(name = "datetime_value")
    var datetimeValue: OffsetDateTime? = null,
    @Json(name = "date_value")
    var dateValue: LocalDate? = null
)
