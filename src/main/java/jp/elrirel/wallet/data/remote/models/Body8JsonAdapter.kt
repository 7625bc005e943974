/*
 * Reads and writes Body8 as a JSON object holding a transaction_no string and a details array. The
 * array goes to an adapter that Moshi resolves for List<TransactionCoin>, and that adapter handles
 * each element, so this class only tracks the two top-level keys. Both keys are required: a JSON
 * null throws unexpectedNull as soon as it is read, and an absent key throws missingProperty once
 * the object is closed.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Body8JsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Body8>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_no", "details")

  private val transactionNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "transactionNo")

  /**
   * Types.newParameterizedType keeps the element type TransactionCoin, which plain
   * List::class.java would lose to erasure.
   */
  private val detailsAdapter: JsonAdapter<List<TransactionCoin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java),
      emptySet(), "details")

  override fun fromJson(reader: JsonReader): Body8? {
    var transactionNo: String? = null
    var details: List<TransactionCoin>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactionNo = transactionNoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("transactionNo", "transaction_no", reader)
        1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Body8(
        transactionNo = transactionNo ?: throw Util.missingProperty("transactionNo",
            "transaction_no", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body8?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_no")
    transactionNoAdapter.toJson(writer, value.transactionNo)
    writer.name("details")
    // An empty details list is still written, as an empty JSON array, rather than omitted.
    detailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Body8").append(')') }
}
