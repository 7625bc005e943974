/*
 * Reads and writes MerchantSnsLink as a JSON object whose type and url keys are both required and
 * non-null. fromJson collects the two values, skips any other keys, and checks that both were seen
 * only after the closing brace. toJson writes the type key itself, then passes the type value, its
 * adapter and the url key to KeyUtils.writeKeysetEntry before writing the url value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.KeyUtils

class MerchantSnsLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantSnsLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): MerchantSnsLink? {
        reader.beginObject()
        var type: Long? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails at once here, whereas a missing type key
                // fails later at the missingProperty check.
                0 -> type = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object that lacks both keys reports type first.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return MerchantSnsLink(type, url)
    }

    override fun toJson(writer: JsonWriter, value: MerchantSnsLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Writes the type value and then the name "url"
        KeyUtils.writeKeysetEntry(value.type, longAdapter, writer, "url")
        // This value relies on the url name that the helper has just written, because the writer
        // needs a name before each value inside an object.
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MerchantSnsLink").append(')')
    }
}
