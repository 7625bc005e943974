/*
 * Converts a single-key tag_id object to and from MerchantTag, using a long adapter obtained from
 * Moshi at construction. fromJson skips every other key and requires tag_id. toJson writes the key
 * and leaves the value and the closing brace to LongJsonCloser.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.rx.helper.LongJsonCloser

internal class MerchantTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tagId")

  /**
   * A tag_id given as JSON null throws at once; a missing one throws only after endObject; a
   * repeated one keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MerchantTag {
    var tagId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tag_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantTag(
      tagId = tagId ?: throw Util.missingProperty("tagId", "tag_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No endObject call follows in this method, so the helper call below has to close the object
    // or the writer is left inside it.
    writer.beginObject()
    writer.name("tag_id")
    // Writes the value and closes the object
    LongJsonCloser.writeAndEndObject(value_.tagId, longAdapter, writer)
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MerchantTag").append(')') }
}
