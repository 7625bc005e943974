/*
 * Reads and writes VerifyPremiumCouponReloadVoucharCodeRequest as a JSON object with the single
 * required key "vouchar_code". fromJson scans the object, stores the matched value in a local and
 * constructs the request once the object closes. toJson emits the key with the property value.
 * Both directions share stringAdapter, which is obtained from the Moshi instance when this adapter
 * is built.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPremiumCouponReloadVoucharCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyPremiumCouponReloadVoucharCodeRequest>() {

    /**
     * selectName returns 0 for "vouchar_code" and -1 for any other name. The JSON key differs from
     * the Kotlin property name voucharCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vouchar_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "voucharCode")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(VerifyPremiumCouponReloadVoucharCodeRequest)"

    override fun fromJson(reader: JsonReader): VerifyPremiumCouponReloadVoucharCodeRequest {
        var voucharCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> voucharCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucharCode", "vouchar_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyPremiumCouponReloadVoucharCodeRequest(
            voucharCode = voucharCode ?: throw Util.missingProperty("voucharCode", "vouchar_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPremiumCouponReloadVoucharCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchar_code")
        stringAdapter.toJson(writer, value_.voucharCode)
        writer.endObject()
    }
}
