/*
 * Converts CouponSummary to and from JSON with Moshi, matching keys by their snake_case names.
 * fromJson reads keys in any order into nullable locals and skips unknown ones. It then rejects
 * missing or null required fields, and a bitmask records which of the four optional fields
 * appeared. When all four appeared it calls the primary constructor; otherwise the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef, fills the gaps
 * with the declared defaults. toJson writes all nine keys in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponSummary>() {
    /**
     * Key order must match the indexes handled in fromJson: selectName returns 0 for id up to 8
     * for status, and -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "merchant",
        "image_url", "amount", "avail_at",
        "expire_at", "expire_days", "status"
    )
    /**
     * Shared by id and amount, both non-null longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val merchantAdapter: JsonAdapter<CouponSummaryMerchant> =
        moshi.adapter(CouponSummaryMerchant::class.java, emptySet(), "merchant")
    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Also decodes and encodes expireAt, since both timestamps are nullable ZonedDateTime values.
     */
    private val availAtAdapter: JsonAdapter<t_2?> =
        moshi.adapter(t_2::class.java, emptySet(), "availAt")
    /**
     * Uses the boxed Long type so that a JSON null can be returned for the optional day count.
     */
    private val expireDaysAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expireDays")
    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")
    
    /**
     * Filled lazily on the first decode that needs defaults; concurrent first calls may each do
     * the lookup, and either result works since both describe the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CouponSummary>? = null
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponSummary)"
    }
    
    override fun fromJson(reader: JsonReader): CouponSummary {
        reader.beginObject()
        // Starts with every bit set; reading a key clears the bit at that property's constructor
        // position, and a bit that stays set tells the default-argument constructor to use that
        // property's default.
        var mask: Int = -1
        var id: Long? = null
        var name: String? = null
        var merchant: CouponSummaryMerchant? = null
        var imageUrl: String? = null
        var amount: Long? = null
        var availAt: t_2? = null
        var expireAt: t_2? = null
        var expireDays: Long? = null
        var status: Int? = null
        // Required fields that arrive as JSON null throw at once through unexpectedNull, while
        // absent ones are only caught after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> merchant = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchant", "merchant", reader)
                3 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    // Clears bit 3, imageUrl's position; an explicit JSON null still counts as
                    // present and is passed through as null.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                5 -> {
                    availAt = availAtAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    expireAt = availAtAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    expireDays = expireDaysAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed
        if (mask == 0xffffff17.toInt()) {
            return CouponSummary(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                imageUrl = imageUrl,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                availAt = availAt,
                expireAt = expireAt,
                expireDays = expireDays,
                status = status ?: throw Util.missingProperty("status", "status", reader)
            )
        } else {
            // Looks up the synthetic constructor taking the nine properties, then one Int mask and
            // a DefaultConstructorMarker, which is why the argument list ends with mask and null.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CouponSummary> =
                this.constructorRef ?: CouponSummary::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java,
                    CouponSummaryMerchant::class.java, String::class.java,
                    Long::class.javaPrimitiveType, t_2::class.java,
                    t_2::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                imageUrl,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                availAt,
                expireAt,
                expireDays,
                status ?: throw Util.missingProperty("status", "status", reader),
                mask,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: CouponSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Optional fields are written even when null; whether a null key survives is decided by
        // the writer's null-serialization setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value_.merchant)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("avail_at")
        availAtAdapter.toJson(writer, value_.availAt)
        writer.name("expire_at")
        availAtAdapter.toJson(writer, value_.expireAt)
        writer.name("expire_days")
        expireDaysAdapter.toJson(writer, value_.expireDays)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
