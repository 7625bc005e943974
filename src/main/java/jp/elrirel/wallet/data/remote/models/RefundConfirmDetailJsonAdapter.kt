/*
 * Maps RefundConfirmDetail to a JSON object wrapping one nested refund_confirm object, whose
 * contents are handled by the RefundConfirm adapter that Moshi supplies.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundConfirmDetailJsonAdapter(moshi: Moshi) : JsonAdapter<RefundConfirmDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refund_confirm")

    private val refundConfirmAdapter: JsonAdapter<RefundConfirm> = moshi.adapter(RefundConfirm::class.java, emptySet(), "refundConfirm")

    /**
     * refundConfirmAdapter parses the nested object in full, so a missing or null field inside it
     * fails there. At this level, JSON null for refund_confirm throws unexpectedNull, and an
     * absent name throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): RefundConfirmDetail {
        var refundConfirm: RefundConfirm? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    refundConfirm = refundConfirmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundConfirm", "refund_confirm", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefundConfirmDetail(refundConfirm ?: throw Util.missingProperty("refundConfirm", "refund_confirm", reader))
    }

    /**
     * Throws on a null value; otherwise writes the single name followed by the nested object.
     */
    override fun toJson(writer: JsonWriter, value: RefundConfirmDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund_confirm")
        refundConfirmAdapter.toJson(writer, value.refundConfirm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundConfirmDetail)"
}
