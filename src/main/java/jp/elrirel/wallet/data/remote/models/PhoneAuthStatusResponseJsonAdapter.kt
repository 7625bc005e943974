/*
 * Reads and writes PhoneAuthStatusResponse as a JSON object with a numeric status and a string
 * message. Moshi supplies a separate adapter for each field, chosen by its Kotlin type. fromJson
 * holds both values in nullable locals until the object ends, so the keys may come in any order.
 * Unknown keys are skipped, and a null or missing field throws rather than giving a default.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneAuthStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneAuthStatusResponse>() {
  private val options: Options = Options.of("status", "message")

  /**
   * Requested with the primitive long class, matching the non-nullable status property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter").append('(').append("PhoneAuthStatusResponse").append(')') }

  @Suppress("NOTHING_TO_INLINE")
  override fun fromJson(reader: JsonReader): PhoneAuthStatusResponse {
    var status: Long? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message":"ok"} leaves status null, so construction stops at the first
    // missingProperty throw.
    return PhoneAuthStatusResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Writes status before message, whatever order they were read in.
   */
  @Suppress("NOTHING_TO_INLINE")
  override fun toJson(writer: JsonWriter, value_: PhoneAuthStatusResponse?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("status")
    longAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
