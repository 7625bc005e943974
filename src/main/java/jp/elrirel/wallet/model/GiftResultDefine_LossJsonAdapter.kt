/*
 * Converts GiftResultDefine.Loss to and from a JSON object with the string keys imageUrl and
 * message. fromJson walks the object once and stores the value of each known key. It builds Loss
 * only after endObject, so both fields are checked together. toJson writes the same two keys in a
 * fixed order.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftResultDefine_LossJsonAdapter(moshi: Moshi) : JsonAdapter<GiftResultDefine.Loss>() {
  /**
   * selectName returns the index in this list: 0 for imageUrl, 1 for message, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "message")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun fromJson(reader: JsonReader): GiftResultDefine.Loss {
    var imageUrl: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and a repeated key overwrites the earlier value.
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
    return GiftResultDefine.Loss(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GiftResultDefine.Loss?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GiftResultDefine.Loss)"
}
