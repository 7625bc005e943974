/*
 * Converts JSON strings to threeten LocalDateTime and back in ISO local form, yyyy-MM-ddTHH:mm
 * with optional seconds; text with a trailing offset or zone is not fully parsed and throws.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): LocalDateTime {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    return LocalDateTime.parse(value, formatter)
  }

  @ToJson
  fun toJson(value: LocalDateTime) =
      DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
