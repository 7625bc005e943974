/*
 * Converts JSON to and from InlineResponse20011 through Moshi. fromJson collects the six keys in
 * any order into nullable locals and skips unknown keys. It throws if any value is null or any key
 * is absent, then calls the constructor directly. No default mask or reflective constructor is
 * needed because the class declares no defaults. toJson writes all six keys in a fixed order
 * through the same delegate adapters.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.internal.Util

class InlineResponse20011JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineResponse20011>() {

    /**
     * The position of each name here is its case number in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "merchant_id", "merchant_wallet_no", "merchant_name", "used_at",
            "total_used_times", "tickets"
        )

    /**
     * Shared by merchant_id and total_used_times; the name argument only labels the property in
     * Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "merchantId")

    /**
     * Shared by merchant_wallet_no and merchant_name, both required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantWalletNo")

    private val usedAtAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "usedAt")

    /**
     * List adapter built from the parameterized type; an empty JSON array yields an empty list,
     * and only null is rejected.
     */
    private val ticketsAdapter: JsonAdapter<List<BookTicketUseWithName>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookTicketUseWithName::class.java),
            emptySet(), "tickets")

    override fun fromJson(reader: JsonReader): InlineResponse20011 {
        var merchantId: Long? = null
        var merchantWalletNo: String? = null
        var merchantName: String? = null
        var usedAt: DateTime? = null
        var totalUsedTimes: Long? = null
        var tickets: List<BookTicketUseWithName>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails here with unexpectedNull; an absent key is
                // reported after the loop by missingProperty.
                0 -> merchantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchant_id", reader)
                1 -> merchantWalletNo =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantWalletNo", "merchant_wallet_no", reader)
                2 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName", "merchant_name", reader)
                3 -> usedAt = usedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedAt", "used_at", reader)
                4 -> totalUsedTimes =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUsedTimes", "total_used_times", reader)
                5 -> tickets = ticketsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets", "tickets", reader)
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and the first such key in
        // this order throws.
        return InlineResponse20011(
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader),
            merchantWalletNo = merchantWalletNo ?: throw Util.missingProperty("merchantWalletNo", "merchant_wallet_no", reader),
            merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchant_name", reader),
            usedAt = usedAt ?: throw Util.missingProperty("usedAt", "used_at", reader),
            totalUsedTimes = totalUsedTimes ?: throw Util.missingProperty("totalUsedTimes", "total_used_times", reader),
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse20011?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("merchant_id")
        longAdapter.toJson(writer, value_.merchantId)
        writer.name("merchant_wallet_no")
        stringAdapter.toJson(writer, value_.merchantWalletNo)
        writer.name("merchant_name")
        stringAdapter.toJson(writer, value_.merchantName)
        writer.name("used_at")
        usedAtAdapter.toJson(writer, value_.usedAt)
        writer.name("total_used_times")
        longAdapter.toJson(writer, value_.totalUsedTimes)
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value_.tickets)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InlineResponse20011)"
    }
}
