/*
 * Moshi adapter for TransactionCoinWithName, with all three properties required. fromJson matches
 * names by options index, stores values in nullable locals and skips unknown keys. Once the object
 * closes, it builds the result or throws missingProperty for the first absent field, checking id,
 * name, then amount. toJson writes the same three keys in that order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TransactionCoinWithName]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class TransactionCoinWithNameJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionCoinWithName>() {
    /**
     * Index 0 is id, 1 is name and 2 is amount, and these must track the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "amount")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(TransactionCoinWithName)"

    override fun fromJson(reader: JsonReader): TransactionCoinWithName {
        var id: Long? = null
        var name: String? = null
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here with unexpectedNull, before the rest of the object is
                // read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // skipName then skipValue discards the unmatched pair so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"amount":50,"id":2} lacks name, so after both fields are read, construction
        // throws missingProperty for name.
        return TransactionCoinWithName(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionCoinWithName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
