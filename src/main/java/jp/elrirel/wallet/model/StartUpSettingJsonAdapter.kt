/*
 * Converts StartUpSetting to and from JSON with Moshi, handing the string field and the nested
 * approval object to adapters taken from the Moshi instance at construction. fromJson accepts keys
 * in any order and keeps the last value of a repeated key. It skips unknown keys and checks that
 * need_user_approval was present only after the object closes.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartUpSettingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartUpSetting>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is term_update_at and 1 is
     * need_user_approval.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("term_update_at",
        "need_user_approval")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "termUpdateAt")

    private val userApprovalAdapter: JsonAdapter<UserApprovalJson> =
        moshi.adapter<UserApprovalJson>(UserApprovalJson::class.java, emptySet(), "userApproval")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StartUpSetting")
            append(')')
        }

    override fun fromJson(reader: JsonReader): StartUpSetting {
        var termUpdateAt: String? = null
        var userApproval: UserApprovalJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> termUpdateAt = stringAdapter.fromJson(reader)
                // An explicit JSON null for need_user_approval throws here, while a null
                // term_update_at is accepted.
                1 -> userApproval = userApprovalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userApproval",
                    "need_user_approval", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing need_user_approval key throws here, while a missing term_update_at leaves
        // termUpdateAt null.
        return StartUpSetting(
            termUpdateAt = termUpdateAt,
            userApproval = userApproval ?: throw Util.missingProperty("userApproval", "need_user_approval",
                reader),
        )
    }

    /**
     * Always writes both keys, so a null termUpdateAt is passed to stringAdapter rather than left
     * out.
     */
    override fun toJson(writer: JsonWriter, value_: StartUpSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("term_update_at")
        stringAdapter.toJson(writer, value_.termUpdateAt)
        writer.name("need_user_approval")
        userApprovalAdapter.toJson(writer, value_.userApproval)
        writer.endObject()
    }
}
