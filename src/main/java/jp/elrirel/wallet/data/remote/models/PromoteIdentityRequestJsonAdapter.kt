/*
 * Converts PromoteIdentityRequest to and from a JSON object keyed by email, using a Moshi string
 * adapter for the value. Parsing walks the object's names, lets a repeated email overwrite the
 * earlier one and skips unknown names; serializing writes just the email key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoteIdentityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoteIdentityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun fromJson(reader: JsonReader): PromoteIdentityRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null email throws unexpectedNull, which is distinct from an absent
                // key, reported below.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without an email key, as with the input {}, throws missingProperty.
        return PromoteIdentityRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: PromoteIdentityRequest?) {
        // The caller must pass a non-null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoteIdentityRequest)"
}
