/*
 * Converts PremiumCouponStateResponse to and from a JSON object keyed by url, delegating the
 * string to an adapter obtained from the given Moshi instance. Reading keeps the last url seen and
 * skips every other name; writing emits only url.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PremiumCouponStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PremiumCouponStateResponse>() {
    /**
     * selectName returns index 0 from these options for url and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    override fun fromJson(reader: JsonReader): PremiumCouponStateResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A url that is present but null fails here, whereas a missing url key fails after
                // the loop with a missing-property error.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PremiumCouponStateResponse(
                url = url ?: throw Util.missingProperty("url", "url", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: PremiumCouponStateResponse?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PremiumCouponStateResponse)"
}
