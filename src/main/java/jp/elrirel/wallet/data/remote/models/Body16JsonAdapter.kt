/*
 * Converts Body16 to and from a JSON object with one key, id. fromJson reads the id with the long
 * adapter, skips any other key, and throws if id is null or absent. toJson opens the object,
 * writes the id name and passes the value to ReleaseHelper.scheduleAndRelease.
 */
package jp.elrirel.wallet.data.remote.models

import app.rx.helper.ReleaseHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body16JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body16>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Body16? {
        reader.beginObject()
        var id: Long? = null
        while (reader.hasNext()) {
            // selectName returns 0 for id and -1 for any unlisted key. An unmatched name is not
            // consumed, so skipName and skipValue drop both the name and its value.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Body16(id = id ?: throw missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: Body16?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        ReleaseHelper.scheduleAndRelease(value.id, longAdapter, writer)
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body16").append(')')
    }
}
