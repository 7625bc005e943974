/*
 * Converts Body18 to and from a JSON object with ticket_code, purchase and payments. fromJson
 * accepts the keys in any order, rejects JSON null for each, and requires all three after the
 * loop, so Body18 is never built with a missing field. toJson writes ticket_code through the
 * string adapter, hands purchase to KeyUtils.writeKeysetEntry, and then writes payments through
 * the list adapter.
 */
package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body18JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body18>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_code", "purchase", "payments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ticketCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "purchase")

    /**
     * Types.newParameterizedType builds List<TransactionCoin>, so Moshi supplies a collection
     * adapter that reads each element through TransactionCoin's adapter.
     */
    private val listAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TransactionCoin::class.java), emptySet(), "payments")

    override fun fromJson(reader: JsonReader): Body18? {
        reader.beginObject()
        var ticketCode: String? = null
        var purchase: Long? = null
        var payments: List<TransactionCoin>? = null
        while (reader.hasNext()) {
            // The indexes follow the options order: 0 is ticket_code, 1 is purchase and 2 is
            // payments. -1 means an unknown key, which is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> ticketCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ticketCode",
                        "ticket_code", reader)
                1 -> purchase = longAdapter.fromJson(reader) ?: throw unexpectedNull("purchase",
                        "purchase", reader)
                // Unlike Body15's details, payments has no default path: a null throws here, and
                // an absent key throws after the loop.
                2 -> payments = listAdapter.fromJson(reader) ?: throw unexpectedNull("payments",
                        "payments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Body18(
                ticketCode = ticketCode ?: throw missingProperty("ticketCode", "ticket_code", reader), purchase =
                purchase ?: throw missingProperty("purchase", "purchase", reader), payments = payments ?:
                throw missingProperty("payments", "payments", reader))
    }

    override fun toJson(writer: JsonWriter, value: Body18?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_code")
        stringAdapter.toJson(writer, value.ticketCode)
        writer.name("purchase")
        KeyUtils.writeKeysetEntry(value.purchase, longAdapter, writer, "payments")
        listAdapter.toJson(writer, value.payments)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body18").append(')')
    }
}
