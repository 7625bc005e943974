/*
 * Converts a ResetPasswordForceRequest to and from a JSON object whose only field is the required
 * string "popinfo_id". fromJson streams the object, matching each name against a prebuilt options
 * table, and builds the request only if that field was present and non-null. toJson writes the
 * same single field back. The string adapter is taken from the Moshi instance once, at
 * construction, and reused on every call.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ResetPasswordForceRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResetPasswordForceRequest>() {
    /**
     * selectName returns 0 for "popinfo_id" and -1 for any other name, which drives the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popinfo_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "popinfoId")

    override fun fromJson(reader: JsonReader): ResetPasswordForceRequest {
        var popinfoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of being treated as a missing
                // key.
                0 -> popinfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popinfoId",
                        "popinfo_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, popinfoId is still null and missingProperty is thrown; if the
        // key repeats, the last value wins.
        return ResetPasswordForceRequest(
                popinfoId = popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordForceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popinfo_id")
        stringAdapter.toJson(writer, value_.popinfoId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordForceRequest)"
}
