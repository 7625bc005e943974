/*
 * Reads and writes LatestNotice as a JSON object with the keys platform, version and url. fromJson
 * collects each field into a nullable local while it scans keys in any order, and builds the
 * object only after the closing brace. A JSON null and an absent key therefore fail with different
 * errors. toJson writes the three keys in a fixed order and rejects a null value.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi code gen
 *
 */
class LatestNoticeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LatestNotice>() {
    /**
     * The positions in this list are the selectName results handled below, so reordering the names
     * here means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform",
            "version",
            "url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "platform")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(${"LatestNotice"})"

    override fun fromJson(reader: JsonReader): LatestNotice {
        var platform: String? = null
        var version: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Unknown keys, such as an extra "id",
            // are skipped instead of failing.
            when (reader.selectName(options)) {
                0 -> platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)

                1 -> version = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                2 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw here, after endObject. For example, {"platform":"android","url":"u"}
        // fails on version.
        return LatestNotice(platform
                ?: throw Util.missingProperty("platform", "platform", reader), version
                ?: throw Util.missingProperty("version", "version", reader), url
                ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LatestNotice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
