/*
 * Converts between a JSON object with the keys acquire_id and times and a BookTicketUse. Reading
 * collects each value into a local, and the object is built only after the whole JSON object has
 * been consumed. Writing puts both keys back in a fixed order. A single Long adapter from the
 * supplied Moshi serves both fields. Both keys are required, so a null value or an absent key
 * makes reading throw.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookTicketUseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookTicketUse>() {
    /**
     * Order matters: selectName returns the index into this list, so 0 is acquire_id and 1 is
     * times in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acquire_id", "times")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "acquireId")

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketUse)"

    override fun fromJson(reader: JsonReader): BookTicketUse {
        var acquireId: Long? = null
        var times: Long? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acquireId = longAdapter.fromJson(reader)
                    if (acquireId == null) {
                        throw Util.unexpectedNull("acquireId", "acquire_id", reader)
                    }
                }
                1 -> {
                    times = longAdapter.fromJson(reader)
                    if (times == null) {
                        throw Util.unexpectedNull("times", "times", reader)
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
        return BookTicketUse(
                acquireId = acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                times = times ?: throw Util.missingProperty("times", "times", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookTicketUse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acquire_id")
        longAdapter.toJson(writer, value_.acquireId)
        writer.name("times")
        longAdapter.toJson(writer, value_.times)
        writer.endObject()
    }
}
