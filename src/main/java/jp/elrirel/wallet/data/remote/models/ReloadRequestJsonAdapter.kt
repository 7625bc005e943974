/*
 * Converts ReloadRequest to and from JSON with the keys reload_application_id, amount and details.
 * Both numbers share one nullable Long adapter, so either may be null or missing, while details
 * must be a non-null list. fromJson records in a bit mask which optional keys it saw. It uses the
 * plain constructor only when both were seen, and otherwise calls a cached default-arguments
 * constructor found by reflection.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReloadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReloadRequest>() {
    @Volatile
    private var constructorRef: Constructor<ReloadRequest>? = null
    private val options = JsonReader.Options.of("reload_application_id", "amount", "details")
    /**
     * Requested with the boxed Long type to match the nullable fields, and fromJson stores a null
     * result without error. This one adapter serves both reloadApplicationId and amount.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaObjectType, emptySet(), "reloadApplicationId"
    )

    private val detailsAdapter = moshi.adapter<List<ReloadCoin>>(
        Types.newParameterizedType(
            List::class.java,
            ReloadCoin::class.java
        ), emptySet(), "details"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReloadRequest)"
    }

    override fun fromJson(reader: JsonReader): ReloadRequest {
        // Bit 0 tracks reload_application_id and bit 1 tracks amount. Each bit is cleared when its
        // key is read, including when the value is null.
        var mask = -1
        var reloadApplicationId: Long? = null
        var amount: Long? = null
        var details: List<ReloadCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reloadApplicationId = longAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    amount = longAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "details", "details", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both optional keys appeared. Example: a body with
        // only amount and details clears bit 1 alone, which gives -3 and takes the reflective
        // path.
        if (mask == -4) {
            return ReloadRequest(
                reloadApplicationId = reloadApplicationId,
                amount = amount,
                details = details
                    ?: throw Util.missingProperty("details", "details", reader)
            )
        } else {
            // An optional property was absent: go through the synthetic default-arguments constructor.
            val localConstructor: Constructor<ReloadRequest> = this.constructorRef
                ?: ReloadRequest::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask make the constructor substitute the declared default null for
            // those parameters, and the final null fills the marker slot.
            return localConstructor.newInstance(
                reloadApplicationId,
                amount,
                details ?: throw Util.missingProperty("details", "details", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReloadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reload_application_id")
        longAdapter.toJson(writer, value_.reloadApplicationId)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
