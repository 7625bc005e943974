/*
 * Converts a book ticket between its JSON object form and the BookTicket model, using Moshi
 * adapters obtained once in the constructor and shared by all calls. fromJson walks the object key
 * by key and stores each value in a local. It then checks the seven required values and builds the
 * model in one of two ways. If every optional key was present, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic default-argument constructor, found by reflection and
 * cached in constructorRef, and a bit mask recorded while reading decides which path runs. toJson
 * writes all nineteen keys in a fixed order and needs no mask or reflection.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.data.remote.tools.XNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTicketJsonAdapter(moshi: Moshi) : JsonAdapter<BookTicket>() {
    /**
     * Key names are listed in the same order as the indexes handled in fromJson, because
     * selectName returns a key's position in this list. So index 7 is image_url and index 18 is
     * times. Reordering this list means renumbering the when branches and the mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "code", "name", "sales_amount", "status", "payment_merchant", "available_coins",
        "image_url", "description", "caution", "use_condition", "user_limit", "sell_start_at",
        "sell_end_at", "expire_start_at", "expire_end_at", "expire_days", "merchants", "times"
    )

    /**
     * Shared by id, sales_amount and status, which are all required non-null numbers. The
     * synthetic constructor lookup declares these three as primitive long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * Shared by code and name. A JSON null read through it is turned into an error by the caller,
     * not stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val merchantAdapter: JsonAdapter<Merchant> =
        moshi.adapter(Merchant::class.java, emptySet(), "paymentMerchant")

    /**
     * A parameterized type is built because List<Coin> cannot be handed to Moshi as a plain class.
     * The resulting adapter reads available_coins as a JSON array.
     */
    private val coinListAdapter: JsonAdapter<List<Coin>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, Coin::class.java), emptySet(), "availableCoins")

    /**
     * Shared by the four optional text keys: image_url, description, caution and use_condition.
     * Whatever it returns, null included, is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Looked up with the XNullable qualifier, so the adapter the Moshi instance provides for that
     * qualifier decides how user_limit, expire_days and times are read and written. The boxed Long
     * type lets a null result be stored.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        setOf(XNullable()), "userLimit")

    /**
     * Also qualified with XNullable, and shared by the four timestamp keys from sell_start_at
     * through expire_end_at.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        setOf(XNullable()), "sellStartAt")

    private val merchantListAdapter: JsonAdapter<List<BookTicketMerchants>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, BookTicketMerchants::class.java),
        emptySet(), "merchants")

    @Volatile
    private var constructorRef: Constructor<BookTicket>? = null
    /**
     * Returns a constant label that does not depend on any field.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookTicket)".toString()

    /**
     * Consumes exactly one JSON object. A required key can fail in two ways. An explicit JSON null
     * throws at once through unexpectedNull while reading. An absent key throws through
     * missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): BookTicket {
        reader.beginObject()
        // Every local starts as null so that "not seen" can be told apart after the loop. For
        // required values, null means absent. For optional values, the mask carries that
        // difference instead, because null is also a legal read value.
        var id: Long? = null
        var code: String? = null
        var name: String? = null
        var salesAmount: Long? = null
        var status: Long? = null
        var paymentMerchant: Merchant? = null
        var availableCoins: List<Coin>? = null
        var imageUrl: String? = null
        var description: String? = null
        var caution: String? = null
        var useCondition: String? = null
        var userLimit: Long? = null
        var sellStartAt: DateTime? = null
        var sellEndAt: DateTime? = null
        var expireStartAt: DateTime? = null
        var expireEndAt: DateTime? = null
        var expireDays: Long? = null
        var merchants: List<BookTicketMerchants>? = null
        var times: Long? = null
        // A cleared bit marks an optional parameter read from JSON; set bits take the default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options, so both its name and its entire value, nested
                    // objects and arrays included, are skipped and extra keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required branches, indexes 0 to 6, reject an explicit null immediately and leave
                // the mask untouched. If a key repeats, the later value replaces the earlier one.
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                3 -> {
                    salesAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "salesAmount", "sales_amount", reader)
                }
                4 -> {
                    status = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                5 -> {
                    paymentMerchant = merchantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymentMerchant", "payment_merchant",
                                reader)
                }
                6 -> {
                    availableCoins = coinListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availableCoins", "available_coins",
                                reader)
                }
                7 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Each optional branch clears bit 1 shl index, here 1 shl 7 = 0x80. This
                    // happens even when the value read is null, so an explicit null reaches the
                    // constructor instead of the property's default.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    caution = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    useCondition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    userLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    sellStartAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    sellEndAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    expireStartAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    expireEndAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    expireDays = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    merchants = merchantListAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    // The last optional key clears the highest bit used, 1 shl 18 = 0x40000. The
                    // index-to-bit rule must hold in every branch, or the constructor would apply
                    // defaults to the wrong parameters.
                    times = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
            }
        }
        // Consumes the closing brace. The required-key checks come after this, so a missing key is
        // reported only once the object has been fully read.
        reader.endObject()

        // Every optional parameter was read, so the primary constructor can be used directly.
        if (mask == 0xfff8007f.toInt()) {
            // 0xfff8007f is -1 with bits 7 through 18 cleared. Bits 0 to 6 belong to required
            // parameters and are never cleared, and bits 19 to 31 match no parameter. For example,
            // an object carrying all nineteen keys reaches this return, while one lacking only
            // times leaves bit 18 set and takes the else branch.
            return BookTicket(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                salesAmount = salesAmount ?: throw Util.missingProperty("salesAmount",
                    "sales_amount", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                paymentMerchant = paymentMerchant ?: throw Util.missingProperty("paymentMerchant",
                    "payment_merchant", reader),
                availableCoins = availableCoins ?: throw Util.missingProperty("availableCoins",
                    "available_coins", reader),
                imageUrl = imageUrl,
                description = description,
                caution = caution,
                useCondition = useCondition,
                userLimit = userLimit,
                sellStartAt = sellStartAt,
                sellEndAt = sellEndAt,
                expireStartAt = expireStartAt,
                expireEndAt = expireEndAt,
                expireDays = expireDays,
                merchants = merchants,
                times = times
            )
        } else {
            // This is the signature of Kotlin's synthetic default-argument constructor. It lists
            // the nineteen declared parameter types in order, with primitive long for the three
            // required numbers, boxed Long for the nullable ones and erased List for both lists. A
            // single int mask follows, because there are fewer than 32 parameters, then the marker
            // type. If the BookTicket declaration changes, this list must change with it, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructorRef = this.constructorRef ?: BookTicket::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Merchant::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                Long::class.javaObjectType,
                List::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // For each parameter whose bit is still set, the synthetic constructor substitutes the
            // declared default and ignores the local passed in. The trailing null fills the marker
            // slot. For example, if only merchants and times are absent, bits 17 and 18 stay set
            // and those two take BookTicket's defaults. An exception thrown inside the constructor
            // arrives wrapped in InvocationTargetException.
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                salesAmount ?: throw Util.missingProperty("salesAmount", "sales_amount",
                    reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                paymentMerchant ?: throw Util.missingProperty("paymentMerchant",
                    "payment_merchant", reader),
                availableCoins ?: throw Util.missingProperty("availableCoins",
                    "available_coins", reader),
                imageUrl,
                description,
                caution,
                useCondition,
                userLimit,
                sellStartAt,
                sellEndAt,
                expireStartAt,
                expireEndAt,
                expireDays,
                merchants,
                times,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key in the same order as options. Null optional values are handed to their
     * adapters rather than omitted, so whether a null appears in the output is left to those
     * adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: BookTicket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sales_amount")
        longAdapter.toJson(writer, value.salesAmount)
        writer.name("status")
        longAdapter.toJson(writer, value.status)
        writer.name("payment_merchant")
        merchantAdapter.toJson(writer, value.paymentMerchant)
        writer.name("available_coins")
        coinListAdapter.toJson(writer, value.availableCoins)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("caution")
        nullableStringAdapter.toJson(writer, value.caution)
        writer.name("use_condition")
        nullableStringAdapter.toJson(writer, value.useCondition)
        writer.name("user_limit")
        nullableLongAdapter.toJson(writer, value.userLimit)
        writer.name("sell_start_at")
        dateTimeAdapter.toJson(writer, value.sellStartAt)
        writer.name("sell_end_at")
        dateTimeAdapter.toJson(writer, value.sellEndAt)
        writer.name("expire_start_at")
        dateTimeAdapter.toJson(writer, value.expireStartAt)
        writer.name("expire_end_at")
        dateTimeAdapter.toJson(writer, value.expireEndAt)
        writer.name("expire_days")
        nullableLongAdapter.toJson(writer, value.expireDays)
        writer.name("merchants")
        merchantListAdapter.toJson(writer, value.merchants)
        writer.name("times")
        nullableLongAdapter.toJson(writer, value.times)
        writer.endObject()
    }
}
