/*
 * Converts a health-care banner between a JSON object and HealthCareBanner, mapping the keys
 * image_url, url and order onto imageUrl, url and order. Reading puts each known key into a
 * nullable local and skips any other key. It builds the banner only after the object closes, so
 * all three keys must be present and non-null. Writing emits the same three keys in a fixed order
 * through the same string and int adapters, which are built once from the Moshi instance.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthCareBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthCareBanner>() {
    /**
     * selectName returns a position in this list, so the branches 0, 1 and 2 depend on this key
     * order; reordering the names alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "url", "order")

    /**
     * One adapter serves both image_url and url; the last argument is the property name used when
     * reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "imageUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "order")

    override fun fromJson(reader: JsonReader): HealthCareBanner? {
        var imageUrl: String? = null
        var url: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, rather than being treated as an absent
                // key.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "image_url", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object is read; for example,
        // {"url":"a","order":1} fails on imageUrl.
        return HealthCareBanner(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HealthCareBanner?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(HealthCareBanner)"
}
