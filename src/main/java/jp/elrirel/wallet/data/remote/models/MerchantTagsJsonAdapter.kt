/*
 * Converts an object whose one key, MerchantTags, holds an array of tags, to and from
 * MerchantTags. The list adapter is built from a List<MerchantTag> parameterized type, so decoding
 * each element is left to whatever adapter the Moshi instance supplies for MerchantTag.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MerchantTagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantTags>() {
  /**
   * Key matching is exact, so merchantTags or merchant_tags would be skipped as unknown and then
   * reported missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MerchantTags")

  private val merchantTagsAdapter: JsonAdapter<List<MerchantTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantTag::class.java), emptySet(),
      "MerchantTags")

  /**
   * An empty array is accepted as an empty list; a JSON null array throws at once, and an absent
   * key throws after the object ends.
   */
  override fun fromJson(reader: JsonReader): MerchantTags {
    var merchantTags: List<MerchantTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> merchantTags = merchantTagsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("MerchantTags", "MerchantTags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantTags(
      MerchantTags = merchantTags ?: throw Util.missingProperty("MerchantTags", "MerchantTags",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantTags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MerchantTags")
    merchantTagsAdapter.toJson(writer, value_.MerchantTags)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MerchantTags").append(')') }
}
