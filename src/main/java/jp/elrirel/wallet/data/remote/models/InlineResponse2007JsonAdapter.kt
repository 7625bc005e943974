/*
 * Converts between InlineResponse2007 and a JSON object with the keys "unit" and "amount", both
 * held as Long. fromJson reads the object key by key, keeps the last value seen for each known key
 * and skips every other key, and builds the object only after the closing brace. toJson writes
 * both keys in a fixed order. Both directions share one Long adapter taken from the Moshi
 * instance.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2007JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2007>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "unit")
    override fun fromJson(reader: JsonReader): InlineResponse2007 {
        var unit: Long? = null
        var amount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here through unexpectedNull, while an absent
                    // key throws later through missingProperty when the object is built.
                    unit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                            reader)
                }
                1 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InlineResponse2007(
                unit = unit ?: throw Util.missingProperty("unit", "unit",
                reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse2007?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        longAdapter.toJson(writer, value_.unit)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InlineResponse2007)"
}
