/*
 * Converts TransferCoins to and from a JSON object whose single member "coins" is a list, handled
 * by Moshi's adapter for lists of TransactionCoin. fromJson reads names in any order and keeps the
 * last value if "coins" appears twice. toJson always writes exactly that one member.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TransferCoins]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class TransferCoinsJsonAdapter(moshi: Moshi) : JsonAdapter<TransferCoins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coins")

    /**
     * Looked up once per adapter instance with no qualifier annotations; "coins" labels the field
     * in Moshi's error messages.
     */
    private val coinsAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java), emptySet(), "coins")

    override fun toString(): String = "GeneratedJsonAdapter(TransferCoins)"

    override fun fromJson(reader: JsonReader): TransferCoins {
        var coins: List<TransactionCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options (0 for "coins") or -1 for any other name;
            // for -1 the name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> coins = coinsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list; only a missing member fails here.
        return TransferCoins(
            coins = coins ?: throw Util.missingProperty("coins", "coins", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferCoins?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coins")
        coinsAdapter.toJson(writer, value_.coins)
        writer.endObject()
    }
}
