/*
 * Converts ReloadRequestOfPremiumCoin to and from JSON, where reload_application_id, amount and
 * details are all required and non-null. fromJson gathers the keys in any order. It rejects a null
 * value at once and a missing key after the object closes, then calls the constructor directly
 * because no parameter has a default. toJson always writes the three keys in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReloadRequestOfPremiumCoinJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReloadRequestOfPremiumCoin>() {
    private val options = JsonReader.Options.of("reload_application_id", "amount", "details")
    /**
     * One adapter for the primitive long type reads and writes both reloadApplicationId and
     * amount.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "reloadApplicationId")

    private val detailsAdapter = moshi.adapter<List<TransactionCoinWithName>>(
        Types.newParameterizedType(
            List::class.java,
            TransactionCoinWithName::class.java
        ), emptySet(), "details"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReloadRequestOfPremiumCoin)"
    }

    override fun fromJson(reader: JsonReader): ReloadRequestOfPremiumCoin {
        var reloadApplicationId: Long? = null
        var amount: Long? = null
        var details: List<TransactionCoinWithName>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and its JSON key, and these differ only
                // for this field.
                0 -> reloadApplicationId =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reloadApplicationId",
                            "reload_application_id",
                            reader
                        )
                1 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount",
                    reader
                )
                // The elements of details are parsed by whatever adapter Moshi resolves for
                // TransactionCoinWithName.
                2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "details",
                    "details",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if a body lacks amount, that local stays null, so building the object throws
        // missingProperty for amount after every key has been read.
        return ReloadRequestOfPremiumCoin(
            reloadApplicationId = reloadApplicationId
                ?: throw Util.missingProperty("reloadApplicationId", "reload_application_id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReloadRequestOfPremiumCoin?) {
        // Nothing is written before this check, so a null value leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reload_application_id")
        longAdapter.toJson(writer, value_.reloadApplicationId)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
