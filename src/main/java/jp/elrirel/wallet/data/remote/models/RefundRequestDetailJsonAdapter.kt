/*
 * Converts RefundRequestDetail to and from JSON with Moshi, reading and writing one object whose
 * only known key is refund_application. Its nested value is handed to the RefundRequest adapter
 * fetched from the Moshi instance at construction.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundRequestDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundRequestDetail>() {
  /**
   * selectName returns the index in this list, so 0 means refund_application and -1 means any
   * other key.
   */
  private val options: Options = Options.of("refund_application")

  private val refundApplicationAdapter: JsonAdapter<RefundRequest> =
      moshi.adapter(RefundRequest::class.java, emptySet(), "refundApplication")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RefundRequestDetail").append(')')
    }

  override fun fromJson(reader: JsonReader): RefundRequestDetail {
    var refundApplication: RefundRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; if the key repeats, the last value wins.
        0 -> refundApplication = refundApplicationAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("refundApplication", "refund_application", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is only detected after the whole object is read, and then it throws.
    return RefundRequestDetail(
        refundApplication = refundApplication
          ?: throw Util.missingProperty("refundApplication", "refund_application", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RefundRequestDetail?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("refund_application")
    refundApplicationAdapter.toJson(writer, value.refundApplication)
    writer.endObject()
  }
}
