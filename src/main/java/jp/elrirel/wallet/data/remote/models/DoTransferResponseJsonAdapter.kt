/*
 * Reads a DoTransferResponse from JSON by taking transaction_id and ignoring any other key. It
 * throws for a null value or a missing key. Since the lone property has no default, the
 * constructor is called directly, without a mask or reflection. toJson opens an object, writes the
 * key name, and then hands the value, the long adapter and the writer to ReleaseHelper.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.rx.helper.ReleaseHelper

class DoTransferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DoTransferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

  /**
   * Resolves Moshi's primitive long adapter once; "transactionId" only labels error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "transactionId")

  override fun fromJson(reader: JsonReader): DoTransferResponse {
    var transactionId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately; a later duplicate key replaces the earlier value.
        0 -> transactionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "transaction_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and value pair so that reading stays in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If transaction_id never appeared, the local is still null and missingProperty throws, naming
    // both forms of the key.
    return DoTransferResponse(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transaction_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DoTransferResponse?) {
    // Writing a null value is refused; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    ReleaseHelper.scheduleAndRelease(value_.transactionId, longAdapter, writer)
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DoTransferResponse").append(')') }
}
