/*
 * Reads and writes CashlessMerchantInfo as a JSON object with snake_case keys. fromJson matches
 * each key against options and decodes it with the adapter for its type. It records in a bit mask
 * which of the six properties appeared, and that mask chooses between the plain constructor and a
 * cached defaults constructor. toJson writes all six keys back in one fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CashlessMerchantInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashlessMerchantInfo>() {

    /**
     * The order of these names fixes the index selectName returns, and index N maps to bit N of
     * the mask. Reordering them means reordering the when branches and the bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rate", "enable_at",
            "business_person_id", "merchant_id", "merchant_number", "validate_group_id")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float>(Float::class.javaObjectType,
            emptySet(), "rate")

    private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime>(DateTime::class.java,
            emptySet(), "enableAt")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "businessPersonId")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "validateGroupId")

    @Volatile
    private var constructorRef: Constructor<CashlessMerchantInfo>? = null

    override fun fromJson(reader: JsonReader): CashlessMerchantInfo {
        var rate: Float? = null
        var enableAt: DateTime? = null
        var businessPersonId: String? = null
        var merchantId: String? = null
        var merchantNumber: String? = null
        var validateGroupId: Long? = null
        // All bits start set, and each key found clears its bit, so a bit still set means that
        // property was absent and takes its constructor default. A key with an explicit null still
        // clears its bit, so null replaces the default. A repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rate = floatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    enableAt = dateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    businessPersonId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    merchantNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    validateGroupId = longAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // An unknown key gives -1 from selectName. Skipping both its name and its
                    // value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 has every bit set except the low six, meaning all six keys were present. Example: a
        // body with only rate and enable_at clears bits 0 and 1 of -1, leaving -4, so it takes the
        // else path.
        return if (mask0 == -64) {
            CashlessMerchantInfo(
                    rate,
                    enableAt,
                    businessPersonId,
                    merchantId,
                    merchantNumber,
                    validateGroupId
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor ?: CashlessMerchantInfo::class.java.getDeclaredConstructor( Float::class.javaObjectType,
                    DateTime::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passing mask0 makes the constructor apply its own defaults to each parameter whose
            // bit is still set. The trailing null fills the marker slot.
            constructor.newInstance(
                    rate,
                    enableAt,
                    businessPersonId,
                    merchantId,
                    merchantNumber,
                    validateGroupId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property in the same order as options, including null ones. A null value object
     * is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CashlessMerchantInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("rate")
        floatAdapter.toJson(writer, value.rate)

        writer.name("enable_at")
        dateTimeAdapter.toJson(writer, value.enableAt)

        writer.name("business_person_id")
        stringAdapter.toJson(writer, value.businessPersonId)

        writer.name("merchant_id")
        stringAdapter.toJson(writer, value.merchantId)

        writer.name("merchant_number")
        stringAdapter.toJson(writer, value.merchantNumber)

        writer.name("validate_group_id")
        longAdapter.toJson(writer, value.validateGroupId)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CashlessMerchantInfo").append(')')
    }
}
