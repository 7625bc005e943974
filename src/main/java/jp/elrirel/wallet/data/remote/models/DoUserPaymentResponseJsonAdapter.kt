/*
 * Converts DoUserPaymentResponse to and from a JSON object with a single transaction_id number.
 * Reading walks the object's keys, matches each against a prebuilt option list and keeps the last
 * Long it sees. Writing emits that one key in a fixed form. Both directions hand the number itself
 * to a Long adapter that is obtained from Moshi at construction.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

// <Generated_class>
class DoUserPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DoUserPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "transactionId")

  override fun fromJson(reader: JsonReader): DoUserPaymentResponse {
    var transactionId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for transaction_id and -1 for any other key, and a repeated
      // transaction_id overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          transactionId = longAdapter.fromJson(reader) ?: throw
              unexpectedNull("transactionId", "transaction_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload like {} reaches this point with transactionId still null, so missingProperty is
    // thrown.
    return DoUserPaymentResponse(
        transactionId = transactionId ?: throw missingProperty("transactionId", "transaction_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DoUserPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    longAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DoUserPaymentResponse)"
}
