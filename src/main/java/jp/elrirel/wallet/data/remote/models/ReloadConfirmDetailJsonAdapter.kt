package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ReloadConfirmDetail, handling the one required "reload_confirm" object.
 */
class ReloadConfirmDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReloadConfirmDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "reload_confirm"
    )

    /**
     * The nested ReloadConfirm is parsed by whatever adapter the same Moshi instance resolves for
     * that type.
     */
    private val reloadConfirmAdapter: JsonAdapter<ReloadConfirm> = moshi.adapter(ReloadConfirm::class.java, emptySet(), "reloadConfirm")

    override fun fromJson(reader: JsonReader): ReloadConfirmDetail {
        reader.beginObject()
        var reloadConfirm: ReloadConfirm? = null
        while (reader.hasNext()) {
            // Only "reload_confirm" is matched; any other key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here; the nested adapter fails in turn if
                    // its own required fields are absent.
                    reloadConfirm = reloadConfirmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reloadConfirm", "reload_confirm", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "reload_confirm" key throws after endObject, so the error refers to the whole
        // object.
        return ReloadConfirmDetail(
                reloadConfirm = reloadConfirm ?: throw Util.missingProperty("reloadConfirm",
                        "reload_confirm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReloadConfirmDetail?) {
        // Null values are not written; callers need nullSafe() to emit them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reload_confirm")
        reloadConfirmAdapter.toJson(writer, value.reloadConfirm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReloadConfirmDetail)"
}
