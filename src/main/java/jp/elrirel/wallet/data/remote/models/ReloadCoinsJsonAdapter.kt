package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ReloadCoins, reading and writing one required "details" array.
 */
class ReloadCoinsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReloadCoins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    /**
     * Each list element is parsed by the TransactionCoin adapter taken from the same Moshi
     * instance.
     */
    private val detailsAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java), emptySet(), "details")

    override fun fromJson(reader: JsonReader): ReloadCoins {
        reader.beginObject()
        var details: List<TransactionCoin>? = null
        while (reader.hasNext()) {
            // Index 0 is "details"; every other key falls to else and is skipped together with its
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected, but an empty array yields an empty list.
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "details" key throws after the object is closed, so the whole object is read
        // first.
        return ReloadCoins(
                details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReloadCoins?) {
        // Null values are not written; the adapter has to be wrapped with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReloadCoins)"
}
