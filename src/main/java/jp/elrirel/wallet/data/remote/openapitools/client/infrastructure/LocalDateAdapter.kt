/*
 * Converts JSON strings to threeten LocalDate and back in ISO yyyy-MM-dd form; text in any other
 * form makes parse throw DateTimeParseException.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateAdapter {
  @FromJson
  fun fromJson(value: String): LocalDate {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE
    return LocalDate.parse(value, formatter)
  }

  @ToJson
  fun toJson(value: LocalDate) =
      DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}
