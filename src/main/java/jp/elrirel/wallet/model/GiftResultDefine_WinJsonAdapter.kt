/*
 * Reads and writes GiftResultDefine.Win as a JSON object holding the strings imageUrl and message.
 * Values collected while looping over keys stay nullable until the object closes, and any absent
 * key then raises missingProperty. toJson rejects null unless the adapter is wrapped in
 * nullSafe().
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftResultDefine_WinJsonAdapter(moshi: Moshi) : JsonAdapter<GiftResultDefine.Win>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun fromJson(reader: JsonReader): GiftResultDefine.Win {
    var imageUrl: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"imageUrl":"a","message":"b","x":1} skips x and yields Win("a","b"), while
      // {"imageUrl":"a"} fails because message is missing.
      when (reader.selectName(options)) {
        // A key present with a null value throws unexpectedNull, which is separate from the
        // missing-key error raised later.
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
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
    return GiftResultDefine.Win(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GiftResultDefine.Win?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed: imageUrl first, then message.
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GiftResultDefine.Win)"
}
