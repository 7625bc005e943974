/*
 * Converts between a JSON object with one "message" key and ConfirmCancelResponse. It uses a
 * String adapter that it gets from Moshi once, when the adapter is built. fromJson fails if the
 * key is absent or null, and toJson always writes that one key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ConfirmCancelResponse].
 *
 * The response is a single-field object `{"message": "..."}`.
 */
class ConfirmCancelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmCancelResponse>() {

    /**
     * selectName matches each key against this list, so 0 means "message" and -1 means any other
     * key, which is skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): ConfirmCancelResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull; if "message" occurs
                    // twice, the later value overwrites the earlier one.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message", "message", reader
                        )
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A null message at this point can only mean the key never appeared, so the error is
        // missingProperty rather than unexpectedNull.
        return ConfirmCancelResponse(
            message = message
                ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmCancelResponse?) {
        // A null value must be handled by wrapping this adapter with nullSafe(), which writes JSON
        // null instead of calling here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmCancelResponse)"
}
