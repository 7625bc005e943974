/*
 * Converts MerchantSearchFilter to and from a JSON object with the keys image_url, search_type and
 * search_value. fromJson matches each key against a fixed option list, reads its value through one
 * shared String adapter and skips unknown keys. It builds the object only once the JSON object has
 * closed. toJson writes the three keys in that fixed order. All read state lives in locals of
 * fromJson, so no data carries over from one call to the next.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantSearchFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantSearchFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "search_type",
      "search_value")

  /**
   * One String adapter serves all three fields because they share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun fromJson(reader: JsonReader): MerchantSearchFilter {
    var imageUrl: String? = null
    var searchType: String? = null
    var searchValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Option indexes follow the order given to Options.of, so 0 is image_url, 1 is search_type
      // and 2 is search_value. A JSON null for any of them throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        1 -> searchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchType",
            "search_type", reader)
        2 -> searchValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchValue",
            "search_value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field absent from the JSON throws missingProperty here. Because the arguments are
    // evaluated in order, the error reports the first missing key in the order imageUrl,
    // searchType, searchValue.
    return MerchantSearchFilter(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        searchType = searchType ?: throw Util.missingProperty("searchType", "search_type",
            reader),
        searchValue = searchValue ?: throw Util.missingProperty("searchValue", "search_value",
            reader)
    )
  }

  /**
   * Null input throws rather than writing JSON null, and callers who need null output wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MerchantSearchFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("search_type")
    stringAdapter.toJson(writer, value_.searchType)
    writer.name("search_value")
    stringAdapter.toJson(writer, value_.searchValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MerchantSearchFilter").append(')')
  }
}
