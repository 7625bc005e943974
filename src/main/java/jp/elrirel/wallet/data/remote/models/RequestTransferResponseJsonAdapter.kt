/*
 * Converts RequestTransferResponse to and from a JSON object whose only known key is result.
 * fromJson skips every other key and requires result to be present and non-null. It throws
 * unexpectedNull for a null value and missingProperty when the key never appears.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestTransferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTransferResponse>() {
    private val options = JsonReader.Options.of("result")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestTransferResponse)"
    }

    override fun fromJson(reader: JsonReader): RequestTransferResponse {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If result appears more than once, the last occurrence wins.
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested objects, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so any keys that follow result are still consumed
        // first.
        return RequestTransferResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestTransferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
