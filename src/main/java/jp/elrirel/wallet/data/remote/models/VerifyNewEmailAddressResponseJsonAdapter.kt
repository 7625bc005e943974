/*
 * Converts between VerifyNewEmailAddressResponse and a JSON object that holds one required "email"
 * string. fromJson walks the object key by key, keeps the last "email" value it sees and builds
 * the response only after the closing brace. toJson writes that single key back.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyNewEmailAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyNewEmailAddressResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    /**
     * The adapter is looked up once, when this adapter is built. A JSON null comes back as null,
     * so fromJson can reject it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(VerifyNewEmailAddressResponse)"

    override fun fromJson(reader: JsonReader): VerifyNewEmailAddressResponse {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key fails after the loop. A
                // repeated key simply overwrites the earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyNewEmailAddressResponse(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyNewEmailAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
