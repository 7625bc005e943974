/*
 * Reads and writes Manual as a JSON object with the keys image_url, url and order. It follows the
 * same scan-then-build pattern as the other generated adapters: keys may arrive in any order, and
 * unknown keys are skipped. A null value fails as soon as it is read. A missing key fails only
 * after the whole object has been consumed.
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
class ManualJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Manual>() {
    /**
     * The order of the names here fixes the branch numbers 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url",
            "url",
            "order")

    /**
     * A single String adapter is shared by both image_url and url.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(${"Manual"})"

    override fun fromJson(reader: JsonReader): Manual {
        var imageUrl: String? = null
        var url: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // In each Util error the first argument is the Kotlin property and the second is
                // the JSON key, so an image_url error names both imageUrl and image_url.
                0 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)

                1 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)

                2 -> order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are checked in constructor order, so an object missing both url and
        // order reports url first.
        return Manual(imageUrl
                ?: throw Util.missingProperty("imageUrl", "image_url", reader), url
                ?: throw Util.missingProperty("url", "url", reader), order
                ?: throw Util.missingProperty("order", "order", reader))
    }

    /**
     * Writes the keys in the fixed order image_url, url, order, whatever order they were read in.
     * A null Manual must be handled by wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Manual?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
