/*
 * Converts Coupon to and from its JSON object form, with one Moshi adapter per property type.
 * fromJson collects each key into a local variable. A bit mask records which properties that have
 * defaults actually appeared. If all of them appeared, the adapter calls the normal constructor.
 * Otherwise it finds Coupon's synthetic defaults constructor by reflection, caches it, and passes
 * the mask so that absent properties take their declared defaults. toJson writes all sixteen keys
 * in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Coupon].
 */
class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {

    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on it, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "merchant",
        "image_url",
        "amount",
        "avail_at",
        "expire_at",
        "expire_days",
        "status",
        "available_coins",
        "issued",
        "limit",
        "user_issued",
        "user_limit",
        "caution",
        "description"
    )

    /**
     * Shared by both id and amount; both are required, and fromJson throws for a JSON null in
     * either.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val merchantAdapter: JsonAdapter<CouponSummaryMerchant> =
        moshi.adapter(
            CouponSummaryMerchant::class.java, emptySet(), "merchant"
        )

    /**
     * Shared by image_url, caution and description, whose JSON null is kept as a null value rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "imageUrl"
    )

    /**
     * Reads both avail_at and expire_at as t_2 values, either of which may be null.
     */
    private val instantAdapter: JsonAdapter<t_2?> = moshi.adapter(
        t_2::class.java, emptySet(), "availAt"
    )

    /**
     * Requested for the boxed java.lang.Long class so that JSON null comes back as null; it serves
     * expire_days, issued, limit, user_issued and user_limit.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        java.lang.Long::class.java, emptySet(), "expireDays"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "status"
    )

    private val coinListAdapter: JsonAdapter<List<Coin>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Coin::class.java),
        emptySet(),
        "availableCoins"
    )

    @Volatile private var constructorRef: Constructor<Coupon>? = null

    override fun fromJson(reader: JsonReader): Coupon {
        var id: Long? = null
        var name: String? = null
        var merchant: CouponSummaryMerchant? = null
        var imageUrl: String? = null
        var amount: Long? = null
        var availAt: t_2? = null
        var expireAt: t_2? = null
        var expireDays: Long? = null
        var status: Int? = null
        var availableCoins: List<Coin>? = null
        var issued: Long? = null
        var limit: Long? = null
        var userIssued: Long? = null
        var userLimit: Long? = null
        var caution: String? = null
        var description: String? = null
        // Starts with every bit set; bit i stands for constructor parameter i and is cleared when
        // that defaulted property is read, so a set bit tells the synthetic constructor to use the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // For required keys a JSON null fails here with unexpectedNull, while a key
                    // that never appears is caught later by missingProperty.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    merchant = merchantAdapter.fromJson(reader)
                    if (merchant == null) throw Util.unexpectedNull("merchant", "merchant", reader)
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // image_url is parameter 3, so 8 (1 shl 3) is cleared; an explicit null still
                    // clears the bit and stores null rather than the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    amount = longAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                5 -> {
                    availAt = instantAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    expireAt = instantAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    expireDays = nullableLongAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                9 -> {
                    availableCoins = coinListAdapter.fromJson(reader)
                    if (availableCoins == null) {
                        throw Util.unexpectedNull("availableCoins", "available_coins", reader)
                    }
                }
                10 -> {
                    issued = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    limit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    userIssued = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    userLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    caution = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        val result: Coupon
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask == -64745) {
            // These checks are needed even on this path, because required keys have no mask bit
            // and may still be missing.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            if (merchant == null) throw Util.missingProperty("merchant", "merchant", reader)
            if (amount == null) throw Util.missingProperty("amount", "amount", reader)
            if (status == null) throw Util.missingProperty("status", "status", reader)
            if (availableCoins == null) {
                throw Util.missingProperty("availableCoins", "available_coins", reader)
            }
            result = Coupon(
                id = id,
                name = name,
                merchant = merchant,
                imageUrl = imageUrl,
                amount = amount,
                availAt = availAt,
                expireAt = expireAt,
                expireDays = expireDays,
                status = status,
                availableCoins = availableCoins,
                issued = issued,
                limit = limit,
                userIssued = userIssued,
                userLimit = userLimit,
                caution = caution,
                description = description
            )
        } else {
            // Some defaulted properties are absent: the synthetic constructor applies defaults for the bits still set in mask.
            var ctor = constructorRef
            // The first call without all defaulted keys pays for the reflection; later calls reuse
            // constructorRef.
            if (ctor == null) {
                // The parameter types list the sixteen properties in declaration order, with
                // primitive TYPE for non-null id, amount and status. They are followed by the Int
                // mask and the default-constructor marker class, which together match Coupon's
                // synthetic defaults constructor.
                ctor = Coupon::class.java.getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    String::class.java,
                    CouponSummaryMerchant::class.java,
                    String::class.java,
                    java.lang.Long.TYPE,
                    t_2::class.java,
                    t_2::class.java,
                    java.lang.Long::class.java,
                    java.lang.Integer.TYPE,
                    MutableList::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            // Arguments follow the same order as the lookup, with the mask and then null for the
            // marker; a required value still null throws missingProperty before the call is made.
            result = ctor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                imageUrl,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                availAt,
                expireAt,
                expireDays,
                status ?: throw Util.missingProperty("status", "status", reader),
                availableCoins ?: throw Util.missingProperty("availableCoins", "available_coins", reader),
                issued,
                limit,
                userIssued,
                userLimit,
                caution,
                description,
                mask,
                null
            ) as Coupon
        }
        return result
    }

    /**
     * Every key is written even when its value is null; whether a null name/value pair actually
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Coupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("avail_at")
        instantAdapter.toJson(writer, value.availAt)
        writer.name("expire_at")
        instantAdapter.toJson(writer, value.expireAt)
        writer.name("expire_days")
        nullableLongAdapter.toJson(writer, value.expireDays)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("available_coins")
        // The list goes through the parameterized List<Coin> adapter, which writes each element
        // with the Coin adapter that Moshi resolves.
        coinListAdapter.toJson(writer, value.availableCoins)
        writer.name("issued")
        nullableLongAdapter.toJson(writer, value.issued)
        writer.name("limit")
        nullableLongAdapter.toJson(writer, value.limit)
        writer.name("user_issued")
        nullableLongAdapter.toJson(writer, value.userIssued)
        writer.name("user_limit")
        nullableLongAdapter.toJson(writer, value.userLimit)
        writer.name("caution")
        nullableStringAdapter.toJson(writer, value.caution)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coupon)"
}
