/*
 * Reads and writes the StartUpSettings wrapper and hands the inner startup_settings object to a
 * StartUpSetting adapter taken from Moshi, which decodes that object's own fields. Unknown keys
 * are skipped, and a repeated key keeps its last value. The inner object must be present and
 * non-null.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartUpSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartUpSettings>() {
    /**
     * Index 0 is the only name fromJson matches, so any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startup_settings")

    private val startUpSettingAdapter: JsonAdapter<StartUpSetting> =
        moshi.adapter<StartUpSetting>(StartUpSetting::class.java, emptySet(), "startUpSetting")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("StartUpSettings")
            append(')')
        }

    override fun fromJson(reader: JsonReader): StartUpSettings {
        var startUpSetting: StartUpSetting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here, before the missing-key check after endObject
                // is reached.
                0 -> startUpSetting = startUpSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startUpSetting",
                    "startup_settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartUpSettings(
            startUpSetting = startUpSetting ?: throw Util.missingProperty("startUpSetting", "startup_settings",
                reader),
        )
    }

    /**
     * A null value throws, so callers that need nullable values must wrap the adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: StartUpSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startup_settings")
        startUpSettingAdapter.toJson(writer, value_.startUpSetting)
        writer.endObject()
    }
}
