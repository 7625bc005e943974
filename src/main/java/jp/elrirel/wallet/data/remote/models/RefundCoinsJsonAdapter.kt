/*
 * Reads and writes RefundCoins as a JSON object whose only name is details, passing the list of
 * TransactionCoin elements to an adapter obtained from Moshi.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefundCoinsJsonAdapter(moshi: Moshi) : JsonAdapter<RefundCoins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    private val detailsAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TransactionCoin::class.java), emptySet(), "details")

    /**
     * Unknown names are skipped. A details value of JSON null throws unexpectedNull at once, and
     * an object without details throws missingProperty after endObject. If details appears twice,
     * the later list wins.
     */
    override fun fromJson(reader: JsonReader): RefundCoins {
        var details: List<TransactionCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefundCoins(details ?: throw Util.missingProperty("details", "details", reader))
    }

    /**
     * A null value throws rather than writing JSON null; wrap with nullSafe for that.
     */
    override fun toJson(writer: JsonWriter, value: RefundCoins?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundCoins)"
}
