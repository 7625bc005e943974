/*
 * Reads and writes InlineResponse2009 as a JSON object whose only recognised key is "id". fromJson
 * skips every other key and keeps the last "id" value if the key repeats. It throws when id is
 * null or never appears. toJson writes just that one key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2009JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2009>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    override fun fromJson(reader: JsonReader): InlineResponse2009 {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here through unexpectedNull, but an absent key fails at
                    // construction through missingProperty, so the two cases report different
                    // errors.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InlineResponse2009(
                id = id ?: throw Util.missingProperty("id", "id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse2009?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InlineResponse2009)"
}
