/*
 * Reads and writes MerchantImage as a JSON object with url and order, both required. fromJson
 * collects the two values by name index and skips unknown names. It throws if either value is null
 * or absent, and toJson writes both in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantImageJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "order")

    override fun toString(): String = "GeneratedJsonAdapter(${"MerchantImage"})"

    override fun fromJson(reader: JsonReader): MerchantImage {
        var url: String? = null
        var order: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws unexpectedNull here; an absent field throws
                // missingProperty once the object ends.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> order = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown name and its whole value, including any nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No bit mask is kept because neither property has a default, so the primary constructor
        // is always used.
        return MerchantImage(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * Both fields are non-null, so the output always contains url and order.
     */
    override fun toJson(writer: JsonWriter, value: MerchantImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("order")
        longAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
