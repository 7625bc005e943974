/*
 * Reads and writes TokensStatus for Moshi. fromJson reads available, skips every other key and
 * throws if available is absent after the object closes. toJson writes the single available key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TokensStatus]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class TokensStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TokensStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available")

    /**
     * Boolean::class.java is the primitive boolean here, so a JSON null is rejected rather than
     * read as false.
     */
    private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "available")

    override fun toString(): String = "GeneratedJsonAdapter(TokensStatus)"

    override fun fromJson(reader: JsonReader): TokensStatus {
        var available: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                -1 -> {
                    // Skipping the unknown name and value keeps the reader positioned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"available":true,"x":0} gives available true. {} fails, because no default of
        // false is assumed.
        return TokensStatus(
            available = available ?: throw Util.missingProperty("available", "available", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokensStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        availableAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
