/*
 * Reads and writes RallyParticipationAllOf as a JSON object with the single required key
 * completed_count. Other keys are skipped, and a null or absent value throws.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RallyParticipationAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<RallyParticipationAllOf>() {
    private val options: JsonReader.Options = JsonReader.Options.of("completed_count")
    private val completedCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "completedCount")

    override fun toString(): String = "GeneratedJsonAdapter(RallyParticipationAllOf)"

    /**
     * With no optional parameters there is no default mask, so the constructor is called directly
     * once the object ends.
     */
    override fun fromJson(reader: JsonReader): RallyParticipationAllOf {
        var completedCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key is read again, so the last completed_count in the object
                    // wins.
                    completedCount = completedCountAdapter.fromJson(reader)
                    if (completedCount == null) {
                        throw Util.unexpectedNull(
                                "completedCount",
                                "completed_count",
                                reader
                        )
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
        return RallyParticipationAllOf(
                completedCount = completedCount ?: throw Util.missingProperty("completedCount", "completed_count", reader)
        )
    }

    /**
     * Always emits exactly one key; a null object is refused instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: RallyParticipationAllOf?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed_count")
        completedCountAdapter.toJson(writer, value_.completedCount)
        writer.endObject()
    }
}
