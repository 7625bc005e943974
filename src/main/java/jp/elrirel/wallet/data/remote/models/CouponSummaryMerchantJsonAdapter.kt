/*
 * Converts CouponSummaryMerchant to and from JSON with Moshi. fromJson collects the three keys in
 * any order and skips unknown ones. It calls the constructor directly because no property has a
 * default, so no mask or reflective constructor is needed. toJson writes id, name and wallet_no in
 * that order and rejects a null value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponSummaryMerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponSummaryMerchant>() {
    /**
     * Indexes 0 to 2 returned by selectName correspond to this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "wallet_no")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Serves both name and walletNo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(CouponSummaryMerchant)"

    override fun fromJson(reader: JsonReader): CouponSummaryMerchant {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var walletNo: String? = null
        // A JSON null for any key throws immediately, reporting the Kotlin property and the JSON
        // key, so walletNo errors name both walletNo and wallet_no.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> walletNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletNo", "wallet_no", reader)
            }
        }
        reader.endObject()
        // Any key absent after the loop throws missingProperty instead of building a partial
        // object.
        return CouponSummaryMerchant(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            walletNo = walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponSummaryMerchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value_.walletNo)
        writer.endObject()
    }
}
