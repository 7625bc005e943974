/*
 * Converts AcquireBookTicketResponse to and from JSON. fromJson gathers the three keys into
 * nullable locals, tracks in a mask whether transaction_id appeared, and then picks either the
 * primary constructor or the cached synthetic constructor. toJson writes acquire_id itself and
 * passes the later key names to KeyUtils.writeKeysetEntry.
 */
package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcquireBookTicketResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcquireBookTicketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "acquire_id", "times", "transaction_id"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "acquireId")

    /**
     * Uses the boxed Long type, so a JSON null for transaction_id can be returned instead of
     * rejected; the two required fields use longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "transactionId")

    @Volatile
    private var constructorRef: Constructor<AcquireBookTicketResponse>? = null

    /**
     * A missing acquire_id or times throws after the object has been read, and a null value for
     * either throws as soon as it is read. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): AcquireBookTicketResponse {
        var mask = -1
        reader.beginObject()

        var acquireId: Long? = null
        var times: Long? = null
        var transactionId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acquireId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "acquireId", "acquire_id", reader
                        )

                1 -> times = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "times", "times", reader
                    )

                // Bit 2 is transactionId's parameter position. Clearing it marks the key as
                // present even if its value is null.
                2 -> {
                    transactionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present: call the primary constructor directly
        return if (mask == -5) {
            AcquireBookTicketResponse(
                acquireId = acquireId
                    ?: throw Util.missingProperty(
                            "acquireId", "acquire_id", reader
                        ),
                times = times ?: throw Util.missingProperty("times", "times", reader),
                transactionId = transactionId
            )
        } else {
            // Use the synthetic constructor so absent properties take their default values
            val localConstructor = constructorRef
                ?: AcquireBookTicketResponse::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                times ?: throw Util.missingProperty("times", "times", reader),
                transactionId,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing a JSON null; the null handling for transaction_id
     * is left to nullableLongAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: AcquireBookTicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acquire_id")
        KeyUtils.writeKeysetEntry(value_.acquireId, longAdapter, writer, "times")
        KeyUtils.writeKeysetEntry(value_.times, longAdapter, writer, "transaction_id")
        nullableLongAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcquireBookTicketResponse)"
}
