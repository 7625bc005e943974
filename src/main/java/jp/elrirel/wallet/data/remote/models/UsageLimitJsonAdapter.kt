/*
 * Reads and writes UsageLimit as a JSON object with the keys "unit" and "amount", both required,
 * through one shared Long adapter. Keys may arrive in any order, and unknown keys are skipped.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsageLimitJsonAdapter(moshi: Moshi) : JsonAdapter<UsageLimit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

  /**
   * The name "unit" only labels this lookup; the same adapter also reads and writes amount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "unit")

  override fun fromJson(reader: JsonReader): UsageLimit {
    var unit: Long? = null
    var amount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        1 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was absent, the object is rejected here after it has been fully consumed; a
    // JSON null instead fails at the moment it is read.
    return UsageLimit(
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UsageLimit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    longAdapter.toJson(writer, value.unit)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UsageLimit").append(')') }
}
