/*
 * Converts Manuals to and from a JSON object whose only recognized key is "manual". Reading walks
 * the object's keys and hands the "manual" value to a list adapter that is resolved from Moshi
 * once, at construction. It skips every other key and builds Manuals only after the object closes.
 * Writing emits that one key.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ManualsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Manuals>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manual")

  private val itemsAdapter: JsonAdapter<List<Manual>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Manual::class.java), emptySet(),
      "items")

  override fun fromJson(reader: JsonReader): Manuals {
    var items: List<Manual>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "manual" and -1 for any other key, and a repeated "manual" key
      // overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "manual", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, after endObject, while an explicit null fails above during
    // reading.
    return Manuals(
        items = items ?: throw Util.missingProperty("items", "manual", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Manuals?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manual")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Manuals").append(')')
  }
}
