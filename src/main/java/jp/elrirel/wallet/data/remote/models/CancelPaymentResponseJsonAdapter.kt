/*
 * Converts CancelPaymentResponse to and from a JSON object whose only key read or written is
 * transaction_id. A null value or a missing key makes fromJson throw, and unknown keys are
 * skipped. toJson rejects a null input.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelPaymentResponse>() {
    /**
     * With one name, selectName returns 0 for transaction_id and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "transactionId")

    override fun toString(): String = "GeneratedJsonAdapter(CancelPaymentResponse)"

    override fun fromJson(reader: JsonReader): CancelPaymentResponse {
        var transactionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = longAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If transaction_id appears twice, the last value read is the one used.
        return CancelPaymentResponse(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                        "transaction_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelPaymentResponse?) {
        // Throws instead of writing JSON null, so a caller that needs null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        longAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }
}
