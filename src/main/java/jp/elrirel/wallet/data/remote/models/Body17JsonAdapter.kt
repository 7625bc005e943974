/*
 * Converts Body17 to and from a JSON object keyed transfer_amount and transaction_no. fromJson
 * scans the object once, accepting keys in any order, storing each recognized value in a nullable
 * local and skipping the rest. It then requires both values before constructing Body17. toJson
 * writes both keys in a fixed order through the same two delegate adapters.
 */
package jp.elrirel.wallet.data.remote.models

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body17JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body17>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_amount", "transaction_no")

    /**
     * The last argument names the Kotlin property that Moshi uses when reporting problems with
     * this adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "transferAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "transactionNo")

    override fun fromJson(reader: JsonReader): Body17? {
        reader.beginObject()
        var transferAmount: BigDecimal? = null
        var transactionNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, while a key that never appears is caught only
                // after the loop by missingProperty, so the two cases raise different errors.
                0 -> transferAmount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("transferAmount",
                        "transfer_amount", reader)
                1 -> transactionNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionNo",
                        "transaction_no", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each match overwrites the local.
        return Body17(
                transferAmount = transferAmount ?: throw missingProperty("transferAmount",
                        "transfer_amount", reader), transactionNo = transactionNo ?: throw
                missingProperty("transactionNo", "transaction_no", reader))
    }

    override fun toJson(writer: JsonWriter, value: Body17?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_amount")
        bigDecimalAdapter.toJson(writer, value.transferAmount)
        writer.name("transaction_no")
        stringAdapter.toJson(writer, value.transactionNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body17").append(')')
    }
}
