/*
 * Reads and writes ConfirmPremiumCouponReloadRequest as a JSON object whose only required key is
 * "amount", holding a Long. Other keys are skipped when reading. A null or absent amount makes
 * fromJson throw rather than build a request.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ConfirmPremiumCouponReloadRequest].
 */
class ConfirmPremiumCouponReloadRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmPremiumCouponReloadRequest>() {

    /**
     * Index 0 from selectName means "amount"; -1 means an unrecognised key, whose name and value
     * are both skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "amount"
    )

    override fun fromJson(reader: JsonReader): ConfirmPremiumCouponReloadRequest {
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "amount" is rejected at once; a repeated key keeps the
                    // last value read.
                    amount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "amount", "amount", reader
                        )
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Reaching here with amount still null means the key was never seen, reported as
        // missingProperty.
        return ConfirmPremiumCouponReloadRequest(
            amount = amount
                ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Always emits exactly {"amount": n}; callers that may pass null must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: ConfirmPremiumCouponReloadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmPremiumCouponReloadRequest)"
}
