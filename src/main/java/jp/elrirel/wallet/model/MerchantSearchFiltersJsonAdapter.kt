/*
 * Converts MerchantSearchFilters to and from a JSON object that holds a merchant_filters array.
 * The list adapter is resolved from Moshi once, at construction, and reads and writes the array.
 * It delegates each element to the adapter Moshi provides for MerchantSearchFilter. Other keys are
 * skipped on read.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MerchantSearchFiltersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantSearchFilters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchant_filters")

  private val listAdapter: JsonAdapter<List<MerchantSearchFilter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantSearchFilter::class.java),
      emptySet(), "filters")

  override fun fromJson(reader: JsonReader): MerchantSearchFilters {
    var filters: List<MerchantSearchFilter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws at once, while an empty array is accepted and gives an empty list.
        0 -> filters = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
            "merchant_filters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing merchant_filters key is detected only here, after the whole object has been
    // consumed.
    return MerchantSearchFilters(
        filters = filters ?: throw Util.missingProperty("filters", "merchant_filters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantSearchFilters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchant_filters")
    listAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MerchantSearchFilters").append(')')
  }
}
