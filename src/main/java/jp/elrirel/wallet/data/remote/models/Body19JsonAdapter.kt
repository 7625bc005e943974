/*
 * Converts Body19 to and from a JSON object with merchant_wallet_no and payments. fromJson reads
 * the keys in any order and hands payments to an adapter built for List<BookTicketUse>. It skips
 * unknown keys and throws if either field is null or missing. toJson writes both names and values
 * in declaration order and closes the object.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body19JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body19>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchant_wallet_no", "payments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "merchantWalletNo")

    /**
     * The parameterized List type makes Moshi resolve a collection adapter whose elements are read
     * and written by BookTicketUse's own adapter.
     */
    private val listAdapter: JsonAdapter<List<BookTicketUse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            BookTicketUse::class.java), emptySet(), "payments")

    override fun fromJson(reader: JsonReader): Body19? {
        reader.beginObject()
        var merchantWalletNo: String? = null
        var payments: List<BookTicketUse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchantWalletNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "merchantWalletNo", "merchant_wallet_no", reader)
                1 -> payments = listAdapter.fromJson(reader) ?: throw unexpectedNull("payments",
                        "payments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so an absent key is reported only once the
        // whole object has been consumed. For example, {"payments":[]} fails on
        // merchant_wallet_no.
        return Body19(
                merchantWalletNo = merchantWalletNo ?: throw missingProperty("merchantWalletNo",
                        "merchant_wallet_no", reader), payments = payments ?: throw
                missingProperty("payments", "payments", reader))
    }

    override fun toJson(writer: JsonWriter, value: Body19?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant_wallet_no")
        stringAdapter.toJson(writer, value.merchantWalletNo)
        writer.name("payments")
        listAdapter.toJson(writer, value.payments)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body19").append(')')
    }
}
