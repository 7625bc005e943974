/*
 * Reads and writes InlineResponse201 as a JSON object with the single required key
 * "republishing_token". fromJson skips any other key and keeps the last value seen for that one.
 * It builds the result only after endObject, so an absent key or a JSON null raises a Moshi
 * exception rather than returning a partial object.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse201JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineResponse201>() {
    private val options: JsonReader.Options = JsonReader.Options.of("republishing_token")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "republishingToken")

    override fun fromJson(reader: JsonReader): InlineResponse201 {
        var republishingToken: String? =  null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here with unexpectedNull, which is distinct from the
                // missingProperty error for an absent key.
                0 -> republishingToken = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("republishingToken", "republishing_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {} the local is still null at this point, so missingProperty is
        // thrown.
        return InlineResponse201(
                republishingToken = republishingToken ?: throw
                        Util.missingProperty("republishingToken", "republishing_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse201?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("republishing_token")
        this.stringAdapter.toJson(writer, value.republishingToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("InlineResponse201")
            append(')')
    }
}
