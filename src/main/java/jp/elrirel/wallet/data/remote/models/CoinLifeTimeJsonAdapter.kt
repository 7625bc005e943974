/*
 * Reads and writes CoinLifeTime for Moshi. amount is required and is checked after the object
 * closes. expire_at may be null or absent, and then it stays null. Fields are matched by index
 * through options and decoded by adapters fetched once from Moshi at construction.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * JSON adapter for [CoinLifeTime]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class CoinLifeTimeJsonAdapter(moshi: Moshi) : JsonAdapter<CoinLifeTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "expire_at")

    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")
    /**
     * expireAtAdapter is typed nullable, so no unexpectedNull check follows its read.
     */
    private val expireAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "expireAt")

    override fun toString(): String = "GeneratedJsonAdapter(CoinLifeTime)"

    override fun fromJson(reader: JsonReader): CoinLifeTime {
        var amount: Long? = null
        var expireAt: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // A JSON null and a missing key both leave expireAt null, which matches the
                // constructor default.
                1 -> expireAt = expireAtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"amount":100} yields CoinLifeTime(100, null). An object with only expire_at
        // fails with missingProperty for amount.
        return CoinLifeTime(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            expireAt = expireAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoinLifeTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("expire_at")
        // The key is written even when expireAt is null. How that null comes out is left to
        // expireAtAdapter and the writer.
        expireAtAdapter.toJson(writer, value_.expireAt)
        writer.endObject()
    }
}
