/*
 * Maps a JSON object with current_read_count and current_point_up to a CampaignQr and back.
 * fromJson reads keys in any order into nullable locals and skips unknown ones. It builds the
 * object only after endObject, throwing if either value is null or missing. toJson always writes
 * both keys in the same order, and one Long adapter from the supplied Moshi handles both fields.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignQrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignQr>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_read_count",
            "current_point_up")

    /**
     * Shared by both fields, although the name argument refers only to currentReadCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "currentReadCount")

    override fun toString(): String = "GeneratedJsonAdapter(CampaignQr)"

    override fun fromJson(reader: JsonReader): CampaignQr {
        var currentReadCount: Long? = null
        var currentPointUp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentReadCount = longAdapter.fromJson(reader)
                    if (currentReadCount == null) {
                        throw Util.unexpectedNull("currentReadCount", "current_read_count", reader)
                    }
                }
                1 -> {
                    currentPointUp = longAdapter.fromJson(reader)
                    if (currentPointUp == null) {
                        throw Util.unexpectedNull("currentPointUp", "current_point_up",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discard an unlisted key and its whole value, nested
                    // objects included, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throws run only here, after the object is closed, so a missing key is reported
        // only once the whole object has been read.
        return CampaignQr(
                currentReadCount = currentReadCount ?: throw Util.missingProperty("currentReadCount",
                        "current_read_count", reader),
                currentPointUp = currentPointUp ?: throw Util.missingProperty("currentPointUp",
                        "current_point_up", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignQr?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_read_count")
        longAdapter.toJson(writer, value_.currentReadCount)
        writer.name("current_point_up")
        longAdapter.toJson(writer, value_.currentPointUp)
        writer.endObject()
    }
}
