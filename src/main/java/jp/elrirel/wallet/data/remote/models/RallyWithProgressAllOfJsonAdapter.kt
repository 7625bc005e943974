/*
 * Converts RallyWithProgressAllOf to and from JSON with one shared Long adapter. fromJson reads
 * the two keys in any order, skips unknown keys, and throws if either key is missing or null.
 * Since neither property has a default, it always calls the constructor directly, with no bit mask
 * or reflective lookup. toJson writes both keys in a fixed order and refuses a null value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RallyWithProgressAllOfJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallyWithProgressAllOf>() {
    /**
     * Index 0 is completed_count and index 1 is progress_status, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed_count",
            "progress_status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "completedCount")

    override fun toString(): String = "GeneratedJsonAdapter(RallyWithProgressAllOf)"

    override fun fromJson(reader: JsonReader): RallyWithProgressAllOf {
        // Nulls mark keys not yet seen; a duplicate key overwrites the earlier value.
        var completedCount: Long? = null
        var progressStatus: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> completedCount = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("completedCount", "completed_count", reader)
                1 -> progressStatus = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("progressStatus", "progress_status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next key, even when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after endObject, so an explicit null fails earlier
        // with unexpectedNull while an absent key fails with missingProperty.
        return RallyWithProgressAllOf(completedCount = completedCount ?: throw
                Util.missingProperty("completedCount", "completed_count", reader), progressStatus =
                progressStatus ?: throw Util.missingProperty("progressStatus", "progress_status",
                reader))
    }

    /**
     * Throws instead of writing JSON null; nullSafe is needed to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: RallyWithProgressAllOf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed_count")
        longAdapter.toJson(writer, value.completedCount)
        writer.name("progress_status")
        longAdapter.toJson(writer, value.progressStatus)
        writer.endObject()
    }
}
