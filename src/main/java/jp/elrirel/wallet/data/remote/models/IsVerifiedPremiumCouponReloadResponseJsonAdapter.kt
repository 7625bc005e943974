/*
 * Parses and writes IsVerifiedPremiumCouponReloadResponse, whose only property has a default
 * value. fromJson records in a bitmask whether "can_charge" was seen. If it was, the ordinary
 * constructor receives the parsed value. If not, Kotlin's synthetic defaults constructor is called
 * through reflection with the mask, so the declared default applies. The reflected constructor is
 * looked up once and then cached in a volatile field.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IsVerifiedPremiumCouponReloadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsVerifiedPremiumCouponReloadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("can_charge")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canCharge")

    @Volatile
    private var constructorRef: Constructor<IsVerifiedPremiumCouponReloadResponse>? = null

    override fun fromJson(reader: JsonReader): IsVerifiedPremiumCouponReloadResponse {
        var canCharge: Boolean = false
        // Starts as all ones (-1); while bit 0 stays set, canCharge takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    canCharge = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("canCharge", "can_charge", reader)
                    // Clearing bit 0 turns -1 into -2, which marks the value as supplied.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -2 only when can_charge was present, as in {"can_charge":true}; for {} it
        // stays -1 and the else branch runs.
        return if (mask0 == -2) {
            IsVerifiedPremiumCouponReloadResponse(
                    canCharge = canCharge)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IsVerifiedPremiumCouponReloadResponse> =
                    this.constructorRef ?:
                    IsVerifiedPremiumCouponReloadResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // canCharge is still the local false here; because bit 0 is set, the constructor uses
            // the declared default instead.
            localConstructor.newInstance(
                    canCharge,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IsVerifiedPremiumCouponReloadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_charge")
        this.booleanAdapter.toJson(writer, value.canCharge)
        writer.endObject()
    }

    override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("IsVerifiedPremiumCouponReloadResponse")
            append(')')
    }
}
