/*
 * Converts RefundConfirm to and from a JSON object with six names, all of them required. fromJson
 * collects values in any order into nullable locals and builds the object only after the whole
 * object is read. toJson writes the names in the same order as options. The Long values share one
 * adapter, fee_rate uses a Float adapter and details a list adapter.
 */
package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefundConfirmJsonAdapter(moshi: Moshi) : JsonAdapter<RefundConfirm>() {
    /**
     * Each position is the index selectName returns and must match the when branches, for example
     * fee_rate is 2 and base_fee is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "fee", "fee_rate", "base_fee", "tax",
        "details"
    )

    /**
     * Serves amount, fee, base_fee and tax, which all share the Long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "feeRate")

    private val detailsAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java), emptySet(), "details")

    /**
     * Any of the six names carrying JSON null throws unexpectedNull during the loop. A name never
     * seen throws missingProperty at construction; arguments are checked left to right, so a
     * missing amount is reported before the others. Unknown names are skipped, and duplicates keep
     * the last value.
     */
    override fun fromJson(reader: JsonReader): RefundConfirm {
        var amount: Long? = null
        var fee: Long? = null
        var feeRate: Float? = null
        var baseFee: Long? = null
        var tax: Long? = null
        var details: List<TransactionCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    fee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                }

                2 -> {
                    feeRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeRate", "fee_rate", reader)
                }

                3 -> {
                    baseFee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseFee", "base_fee", reader)
                }

                4 -> {
                    tax = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax", reader)
                }

                5 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefundConfirm(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            fee ?: throw Util.missingProperty("fee", "fee", reader),
            feeRate ?: throw Util.missingProperty("feeRate", "fee_rate", reader),
            baseFee ?: throw Util.missingProperty("baseFee", "base_fee", reader),
            tax ?: throw Util.missingProperty("tax", "tax", reader),
            details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RefundConfirm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Writes the value with the adapter, then the name of the next property
        KeyUtils.writeKeysetEntry(value.amount, longAdapter, writer, "fee")
        KeyUtils.writeKeysetEntry(value.fee, longAdapter, writer, "fee_rate")
        // The fee call above already wrote the fee_rate name, so only the value goes here,
        // followed by an explicit base_fee name.
        floatAdapter.toJson(writer, value.feeRate)
        writer.name("base_fee")
        KeyUtils.writeKeysetEntry(value.baseFee, longAdapter, writer, "tax")
        KeyUtils.writeKeysetEntry(value.tax, longAdapter, writer, "details")
        // The tax call wrote the details name, so only the list is left to write before closing
        // the object.
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundConfirm)"
}
