/*
 * Reads and writes the single required message key of ConfirmCampaignGiftResponse. fromJson keeps
 * message when the name matches option 0 and skips anything else. Once the object is closed, it
 * demands a value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ConfirmCampaignGiftResponse]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class ConfirmCampaignGiftResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmCampaignGiftResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmCampaignGiftResponse)"

    override fun fromJson(reader: JsonReader): ConfirmCampaignGiftResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If message appears twice, the later value wins. A null value throws at once.
                0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"ok","extra":1} yields message "ok" and skips extra, while {} throws
        // missingProperty for message.
        return ConfirmCampaignGiftResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmCampaignGiftResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // There are no other keys to write, so the output is exactly one name-value pair.
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
