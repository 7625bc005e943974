/*
 * Maps the two-key coin payment object to and from BookTicketPaymentCoin with one shared long
 * adapter. Both properties are required and have no defaults, so fromJson needs neither a bit mask
 * nor reflection. It reads the known keys, skips the others and calls the constructor directly.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookTicketPaymentCoinJsonAdapter(moshi: Moshi) : JsonAdapter<BookTicketPaymentCoin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coin_id", "amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "coinId")

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketPaymentCoin)".toString()

    /**
     * An explicit null for either key fails while reading. A missing key fails after endObject,
     * when the constructor arguments are built. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BookTicketPaymentCoin {
        reader.beginObject()
        var coinId: Long? = null
        var amount: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coinId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinId",
                        "coin_id", reader)
                }
                1 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
            }
        }
        reader.endObject()

        return BookTicketPaymentCoin(
            coinId = coinId ?: throw Util.missingProperty("coinId", "coin_id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Writes coin_id and then amount. A null value is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: BookTicketPaymentCoin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("coin_id")
        longAdapter.toJson(writer, value.coinId)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
