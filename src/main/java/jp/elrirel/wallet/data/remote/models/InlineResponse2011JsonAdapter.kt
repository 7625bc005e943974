/*
 * Reads and writes InlineResponse2011 as a JSON object with "transaction_id" and "done_at", both
 * required. fromJson loops over the keys, ignores unknown ones and keeps the last value of a
 * repeated key. It then throws if either property is missing. toJson writes both keys in that
 * order. How done_at text maps to a timestamp is left entirely to the adapter that the Moshi
 * instance supplies for t_2.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.internal.Util

class InlineResponse2011JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2011>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "done_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "transactionId")
    /**
     * This adapter is looked up once, when this adapter is built, and is reused for every read and
     * write of done_at.
     */
    private val doneAtAdapter: JsonAdapter<t_2> = moshi.adapter(t_2::class.java, emptySet(), "doneAt")
    override fun fromJson(reader: JsonReader): InlineResponse2011 {
        var transactionId: Long? = null
        var doneAt: t_2? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transaction_id",
                            reader)
                }
                1 -> {
                    // A JSON null for done_at is rejected here rather than stored, since doneAt is
                    // non-null in the model.
                    doneAt = doneAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doneAt", "done_at",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InlineResponse2011(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                        "transaction_id", reader),
                doneAt = doneAt ?: throw Util.missingProperty("doneAt", "done_at",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse2011?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        longAdapter.toJson(writer, value_.transactionId)
        writer.name("done_at")
        doneAtAdapter.toJson(writer, value_.doneAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InlineResponse2011)"
}
