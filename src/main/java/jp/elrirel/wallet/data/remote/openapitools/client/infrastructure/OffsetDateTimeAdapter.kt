/*
 * Converts JSON strings to threeten OffsetDateTime and back. Reading keeps the instant but
 * rewrites it in the system default zone's offset, so 00:00Z reads as 09:00+09:00 on a +09:00
 * device; writing emits ISO offset form.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal class OffsetDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): OffsetDateTime {
    val formatter = DateTimeFormatter.ISO_DATE_TIME
    // Shift the parsed instant into the device's time zone
    return OffsetDateTime.parse(value, formatter)
        .toZonedDateTime()
        .withZoneSameInstant(ZoneId.systemDefault())
        .toOffsetDateTime()
  }

  @ToJson
  fun toJson(value: OffsetDateTime) =
      DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
