/*
 * Reads and writes a ResetPasswordRequest as a JSON object with one required string, "password".
 * fromJson walks the object, keeps the value whose name matches the options table, and skips every
 * other name. toJson writes the field under the same key. The string adapter is resolved once from
 * Moshi in the constructor.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
    /**
     * Index 0 is "password"; names not in this table make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "password")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for password throws here, so null never reaches the constructor.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without a "password" key ends the loop with password still null, which throws
        // missingProperty; if the key repeats, the last value is kept.
        return ResetPasswordRequest(
                password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequest)"
}
