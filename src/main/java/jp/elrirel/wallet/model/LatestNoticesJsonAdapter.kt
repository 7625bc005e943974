/*
 * Converts LatestNotices to and from a JSON object whose single key, latest_notice, holds an array
 * of notices. Reading scans the keys, hands the array to a list adapter that Moshi resolves for
 * List<LatestNotice>, and skips any other key. The key must be present and non-null. Writing emits
 * only that one key.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi code gen
 *
 */
class LatestNoticesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LatestNotices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latest_notice")

    /**
     * Built from a parameterized List type, so each element goes through the LatestNotice adapter.
     * An empty array yields an empty list, which is accepted.
     */
    private val listOfLatestNoticeAdapter: JsonAdapter<List<LatestNotice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LatestNotice::class.java),
            emptySet(), "notices")

    override fun toString(): String = "GeneratedJsonAdapter(${"LatestNotices"})"

    override fun fromJson(reader: JsonReader): LatestNotices {
        var notices: List<LatestNotice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notices = listOfLatestNoticeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notices", "latest_notice", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without latest_notice, such as {}, fails here instead of producing an empty
        // list.
        return LatestNotices(notices
                ?: throw Util.missingProperty("notices", "latest_notice", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LatestNotices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_notice")
        listOfLatestNoticeAdapter.toJson(writer, value_.notices)
        writer.endObject()
    }
}
