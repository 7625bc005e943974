/*
 * Converts CashlessMerchantSummary to and from a JSON object with the keys rate and enable_at.
 * fromJson tracks which keys appeared in a two-bit mask. With both keys present it calls the
 * constructor directly; otherwise it calls the cached defaults constructor, so absent properties
 * take their declared null defaults. toJson writes both keys in order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CashlessMerchantSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashlessMerchantSummary>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rate", "enable_at")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float>(Float::class.javaObjectType,
            emptySet(), "rate")

    private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime>(DateTime::class.java,
            emptySet(), "enableAt")

    /**
     * Cached the first time the defaults path runs and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<CashlessMerchantSummary>? = null

    override fun fromJson(reader: JsonReader): CashlessMerchantSummary {
        var rate: Float? = null
        var enableAt: DateTime? = null
        // Bit 0 tracks rate and bit 1 tracks enable_at. A cleared bit means the key was read, even
        // when its value was null.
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
                -1 -> {
                    // For an unmatched key, the name and value are skipped so reading continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. Example: a body with only rate leaves -2, so the
        // else path passes -2 and enable_at gets its default of null.
        return if (mask0 == -4) {
            CashlessMerchantSummary(
                    rate,
                    enableAt
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor ?: CashlessMerchantSummary::class.java.getDeclaredConstructor( Float::class.javaObjectType,
                    DateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                    rate,
                    enableAt,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CashlessMerchantSummary?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("rate")
        floatAdapter.toJson(writer, value.rate)

        writer.name("enable_at")
        dateTimeAdapter.toJson(writer, value.enableAt)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CashlessMerchantSummary").append(')')
    }
}
