/*
 * Maps VerifyTokenForEmailAddressRequest to and from a JSON object with one required "token"
 * string. Reading loops over the object's names, keeps "token", skips the rest and then builds the
 * request. Writing emits the one key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyTokenForEmailAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyTokenForEmailAddressRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(VerifyTokenForEmailAddressRequest)"

    override fun fromJson(reader: JsonReader): VerifyTokenForEmailAddressRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"token": null} this throws unexpectedNull. For {"other": 1} the loop skips
                // the pair, token stays null, and missingProperty throws after endObject.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyTokenForEmailAddressRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyTokenForEmailAddressRequest?) {
        // A null request cannot be written. Wrapping the adapter with nullSafe() makes it emit
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
