/*
 * Converts InlineResponse2003 to and from a JSON object whose single required key, details, holds
 * a list that a Moshi list adapter for ReloadCoin reads and writes. fromJson ignores unknown keys
 * and fails if details is null or absent. toJson rejects a null value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InlineResponse2003JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2003>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("details")

    /**
     * The adapter is built once per instance from a parameterized List<ReloadCoin> type, so the
     * conversion of each element is left to Moshi's adapter for ReloadCoin.
     */
    private val listOfReloadCoinAdapter: JsonAdapter<List<ReloadCoin>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ReloadCoin::class.java,
        ),
        emptySet(),
        "details"
    )

    override fun fromJson(reader: JsonReader): InlineResponse2003 {
        var details: List<ReloadCoin>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If details appears twice, the later list replaces the earlier one.
                    details = listOfReloadCoinAdapter.fromJson(reader)
                    if (details == null) {
                        throw Util.unexpectedNull("details", "details", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent details key is reported only here, after the whole object has been consumed.
        var result = InlineResponse2003(
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse2003?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("details")
        listOfReloadCoinAdapter.toJson(writer, value.details)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InlineResponse2003").append(')')
    }
}
