/*
 * Converts UpdateIdentityPasswordRequest to and from a JSON object whose old_password and
 * new_password keys are both required and non-null. fromJson rejects an explicit null as soon as
 * it is read, and a missing key after the object ends. Because of this, no mask or defaults
 * constructor is needed. toJson writes both keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [UpdateIdentityPasswordRequest].
 */
class UpdateIdentityPasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateIdentityPasswordRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "old_password",
            "new_password"
            )

    /**
     * One String adapter serves both password fields, since they share a type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "oldPassword")

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("UpdateIdentityPasswordRequest")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateIdentityPasswordRequest {
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here, reporting both the Kotlin and JSON names; a repeated
                    // key simply overwrites the earlier value.
                    oldPassword = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("oldPassword", "old_password", reader)
                }

                1 -> {
                    newPassword = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("newPassword", "new_password", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so a key that never appeared throws missingProperty, naming
        // both its Kotlin and JSON names.
        return UpdateIdentityPasswordRequest(
                oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword",
                        "old_password", reader),
                newPassword = newPassword ?: throw Util.missingProperty("newPassword",
                        "new_password", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: UpdateIdentityPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("old_password")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}
