/*
 * Converts ReloadConfirm to and from a JSON object with the keys amount and details, handing each
 * value to an adapter obtained from Moshi. fromJson collects the fields in any order and builds
 * the object only after the closing brace. toJson writes both keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReloadConfirmJsonAdapter(moshi: Moshi) : JsonAdapter<ReloadConfirm>() {
    /**
     * selectName returns the index of the matching key in this list, so 0 means amount and 1 means
     * details in fromJson, and -1 means an unknown key.
     */
    private val options = JsonReader.Options.of("amount", "details")
    private val amountAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "amount")

    private val detailsAdapter = moshi.adapter<List<ReloadCoin>>(
        Types.newParameterizedType(
            List::class.java,
            ReloadCoin::class.java
        ), emptySet(), "details"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReloadConfirm)"
    }

    override fun fromJson(reader: JsonReader): ReloadConfirm {
        var amount: Long? = null
        var details: List<ReloadCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins, because each match overwrites the
                // local.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "details", "details", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been read. A missing key fails
        // with missingProperty, while an explicit null has already failed with unexpectedNull.
        return ReloadConfirm(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReloadConfirm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
