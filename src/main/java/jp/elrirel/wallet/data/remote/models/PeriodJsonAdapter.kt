/*
 * Converts Period to and from a JSON object, passing both timestamps to one date-time adapter that
 * Moshi supplies when this adapter is built. fromJson goes through the object one key at a time
 * and keeps the last value seen for each key. It skips unknown keys and builds the Period only
 * after the object closes, so a missing or null timestamp throws instead of giving a partial
 * object. toJson rejects a null Period and writes start_at before end_at.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeriodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Period>() {
  /**
   * Positions here are what selectName returns below: 0 for start_at, 1 for end_at, -1 for any
   * other key.
   */
  private val options: Options = Options.of("start_at", "end_at")

  private val dateTimeAdapter: JsonAdapter<t_2> =
      moshi.adapter(t_2::class.java, emptySet(), "startAt")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("Period").append(')') }

  @Suppress("NOTHING_TO_INLINE")
  override fun fromJson(reader: JsonReader): Period {
    var startAt: t_2? = null
    var endAt: t_2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startAt = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
            "start_at", reader)
        1 -> endAt = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "end_at",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Period(
        startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "end_at", reader)
    )
  }

  @Suppress("NOTHING_TO_INLINE")
  override fun toJson(writer: JsonWriter, value_: Period?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("start_at")
    dateTimeAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    dateTimeAdapter.toJson(writer, value_.endAt)
    writer.endObject()
  }
}
