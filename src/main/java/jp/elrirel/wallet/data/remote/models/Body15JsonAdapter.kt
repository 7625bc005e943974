/*
 * Reads and writes Body15 as a JSON object with the keys coupon_id, number and details. fromJson
 * collects each key into a local and skips unknown keys. It then builds Body15 in one of two ways:
 * through the normal constructor when details was present, or through a cached synthetic
 * constructor that takes a bitmask of defaulted parameters. One long adapter serves both numeric
 * fields. toJson hands those fields to KeyUtils.writeKeysetEntry.
 */
package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body15JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body15>() {
    /**
     * The reflective lookup runs on the first fromJson call that lacks details and is stored here
     * for later calls. It is volatile so other threads see the stored reference; two racing
     * threads would each look up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Body15>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "number", "details")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "couponId")

    private val listAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TransactionCoin::class.java), emptySet(), "details")

    override fun fromJson(reader: JsonReader): Body15? {
        reader.beginObject()
        // This is a bitmask of parameters that still need defaults. All bits start set, and only
        // bit 2 (details) is ever cleared, so -1 becomes -5 once details is read.
        var mask = -1
        var couponId: Long? = null
        var number: Long? = null
        var details: List<TransactionCoin>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> couponId = longAdapter.fromJson(reader) ?: throw unexpectedNull("couponId", "coupon_id",
                        reader)
                1 -> number = longAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number", reader)
                2 -> {
                    // Unlike the numeric fields, a JSON null here is stored as null and still
                    // clears the bit.
                    details = listAdapter.fromJson(reader)
                    // Clear bit 2: "details" was given, so its default value is not needed.
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means details was present, so the plain constructor receives it directly. A missing
        // coupon_id or number throws in either branch.
        if (mask == -5) {
            return Body15(
                    couponId = couponId ?: throw missingProperty("couponId", "coupon_id", reader), number =
                    number ?: throw missingProperty("number", "number", reader), details = details
                    )
        }
        // "details" is missing: use the synthetic constructor so Body15 applies its default value.
        val localConstructor: Constructor<Body15> = constructorRef ?: Body15::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The arguments follow the looked-up signature: the two longs, details (null when absent),
        // the mask with bit 2 still set, and null for the marker parameter.
        return localConstructor.newInstance(
                couponId ?: throw missingProperty("couponId", "coupon_id", reader),
                number ?: throw missingProperty("number", "number", reader),
                details,
                mask,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value: Body15?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_id")
        KeyUtils.writeKeysetEntry(value.couponId, longAdapter, writer, "number")
        KeyUtils.writeKeysetEntry(value.number, longAdapter, writer, "details")
        listAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body15").append(')')
    }
}
