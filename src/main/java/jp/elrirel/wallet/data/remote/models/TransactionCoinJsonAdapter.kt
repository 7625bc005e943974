/*
 * Moshi adapter for TransactionCoin, where the JSON key id fills the property balanceId. fromJson
 * reads id and amount into nullable locals. A null value throws at once, and a missing one throws
 * after endObject. toJson writes id, then amount.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TransactionCoin]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class TransactionCoinJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionCoin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount")

    /**
     * It is named balanceId for Moshi's messages, though the key it reads and writes is id.
     */
    private val balanceIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "balanceId")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(TransactionCoin)"

    override fun fromJson(reader: JsonReader): TransactionCoin {
        var balanceId: Long? = null
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages pair balanceId with id so either name can be traced.
                0 -> balanceId = balanceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceId", "id", reader)
                1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":7,"amount":300} gives TransactionCoin(balanceId=7, amount=300), and the
        // order of the two keys in the input does not matter.
        return TransactionCoin(
            balanceId = balanceId ?: throw Util.missingProperty("balanceId", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionCoin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing under id rather than balanceId keeps the output readable by fromJson.
        writer.name("id")
        balanceIdAdapter.toJson(writer, value_.balanceId)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
