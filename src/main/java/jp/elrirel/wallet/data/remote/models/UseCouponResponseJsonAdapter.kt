/*
 * Converts UseCouponResponse to and from JSON, and both properties are required. fromJson collects
 * "code" and "used_at" in any order, skipping other keys, and builds the response once both are
 * present and non-null. toJson writes them back under the same keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.OffsetDateTime

class UseCouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UseCouponResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "used_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * The Moshi instance must supply an OffsetDateTime adapter, because this lookup runs when the
   * adapter is built and fails otherwise.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "usedAt")

  override fun fromJson(reader: JsonReader): UseCouponResponse {
    var code: String? = null
    var usedAt: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // Errors report the Kotlin name usedAt alongside the JSON key used_at, so a message can
        // name either one.
        1 -> usedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedAt",
            "used_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UseCouponResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        usedAt = usedAt ?: throw Util.missingProperty("usedAt", "used_at", reader)
    )
  }

  /**
   * A null value fails here; a non-null value always produces exactly these two keys in this
   * order.
   */
  override fun toJson(writer: JsonWriter, value: UseCouponResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("used_at")
    offsetDateTimeAdapter.toJson(writer, value.usedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("UseCouponResponse").append(')') }
}
