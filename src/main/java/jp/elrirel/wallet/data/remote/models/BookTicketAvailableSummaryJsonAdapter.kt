/*
 * Reads and writes BookTicketAvailableSummary as a JSON object, key by key. Delegate adapters for
 * each field type are looked up once from Moshi when the adapter is built. fromJson gathers values
 * into locals and records in a bitmask which defaulted keys appeared. It then builds the object
 * either through the primary constructor or through Kotlin's synthetic defaults constructor, found
 * by reflection and cached in constructorRef. toJson writes every property under its JSON key in
 * declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * The Moshi instance is used only to look up delegates and is not kept.
 */
class BookTicketAvailableSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookTicketAvailableSummary>() {
    /**
     * selectName returns a key's position in this list, or -1, so this order must match the when
     * branches and the constructor parameter indexes used for mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "acquire_id", "code", "name", "status", "times", "image_url", "caution",
            "use_condition", "expire_start_at", "expire_end_at", "expire_at",
            "merchants")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by code and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    /**
     * Boxed Long, so a JSON null in times can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "times")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    /**
     * The XNullable qualifier means Moshi must have a DateTime adapter registered with that
     * annotation, or this lookup throws while the adapter is built; it serves all three expiry
     * timestamps.
     */
    private val expireTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter(DateTime::class.java, setOf(XNullable()), "expireStartAt")

    private val merchantsAdapter: JsonAdapter<List<BookTicketSummaryMerchants>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BookTicketSummaryMerchants::class.java), emptySet(), "merchants")

    /**
     * Looked up on the first decode that needs defaults. It is volatile so a value stored by one
     * thread is seen by others; threads racing on the first lookup each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookTicketAvailableSummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketAvailableSummary)"

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. An absent required key
     * fails only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): BookTicketAvailableSummary {
        // Locals start as null, so after the loop a null required local means its key never
        // appeared.
        var id: Long? = null
        var acquireId: Long? = null
        var code: String? = null
        var name: String? = null
        var status: Int? = null
        var times: Long? = null
        var imageUrl: String? = null
        var caution: String? = null
        var useCondition: String? = null
        var expireStartAt: DateTime? = null
        var expireEndAt: DateTime? = null
        var expireAt: DateTime? = null
        var merchants: List<BookTicketSummaryMerchants>? = null
        // Each bit cleared here marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        // mask0 starts with every bit set, and bit n stands for constructor parameter n. The loop
        // only ever clears bits 5 to 12, which belong to times through merchants.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null from the delegate throws unexpectedNull naming the property and its
                    // JSON key; the other four required fields follow the same rule.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)

                }
                1 -> {
                    acquireId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acquireId",
                            "acquire_id", reader)

                }
                2 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)

                }
                3 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)

                }
                4 -> {
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)

                }
                5 -> {
                    times = this.nullableLongAdapter.fromJson(reader)
                    // Bit 5 (0x20) is cleared even for a JSON null, because the key was present,
                    // so the null is passed instead of the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    caution = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    useCondition = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    expireStartAt = this.expireTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    expireEndAt = this.expireTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    expireAt = this.expireTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    merchants = this.merchantsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // The key and its whole value, nested objects or arrays included, are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe01f is -1 with bits 5 to 12 cleared, so this branch runs only if all eight
        // defaulted keys appeared. For example, the five required keys plus only times leave mask0
        // at 0xffffffdf, which takes the reflective branch.
        if (mask0 == 0xffffe01f.toInt()) {
            // All arguments are known, so the primary constructor is called without reflection.
            return BookTicketAvailableSummary(id = id ?: throw Util.missingProperty("id", "id",
                    reader),
                    acquireId = acquireId ?: throw Util.missingProperty("acquireId", "acquire_id",
                    reader),
                    code = code ?: throw Util.missingProperty("code", "code", reader), name =
                    name
                            ?: throw Util.missingProperty("name", "name", reader), status = status
                    ?: throw Util.missingProperty("status", "status", reader),
                    times = times, imageUrl = imageUrl, caution = caution, useCondition =
                    useCondition, expireStartAt = expireStartAt, expireEndAt = expireEndAt,
                    expireAt = expireAt, merchants = merchants)
        } else {
            // Some defaulted parameters are missing: call the synthetic constructor that fills them in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookTicketAvailableSummary> = this.constructorRef
                    ?: BookTicketAvailableSummary::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, DateTime::class.java, DateTime::class.java,
                            DateTime::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the thirteen values, then mask0, whose still-set
            // bits pick the parameters to replace with their declared defaults, then a null
            // marker. Absent required keys throw missingProperty before the call.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                    code ?: throw Util.missingProperty("code", "code", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    times,
                    imageUrl,
                    caution,
                    useCondition,
                    expireStartAt,
                    expireEndAt,
                    expireAt,
                    merchants,
                    mask0,
                    null
            )
        }
    }

    /**
     * All thirteen keys are written, nullable ones included; whether a null value is actually
     * emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BookTicketAvailableSummary?): Unit = when (value) {
        null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        else -> {
            writer.beginObject()
            writer.name("id")
            this.longAdapter.toJson(writer, value.id)
            writer.name("acquire_id")
            this.longAdapter.toJson(writer, value.acquireId)
            writer.name("code")
            this.stringAdapter.toJson(writer, value.code)
            writer.name("name")
            this.stringAdapter.toJson(writer, value.name)
            writer.name("status")
            this.intAdapter.toJson(writer, value.status)
            writer.name("times")
            this.nullableLongAdapter.toJson(writer, value.times)
            writer.name("image_url")
            this.nullableStringAdapter.toJson(writer, value.imageUrl)
            writer.name("caution")
            this.nullableStringAdapter.toJson(writer, value.caution)
            writer.name("use_condition")
            this.nullableStringAdapter.toJson(writer, value.useCondition)
            writer.name("expire_start_at")
            this.expireTimeAdapter.toJson(writer, value.expireStartAt)
            writer.name("expire_end_at")
            this.expireTimeAdapter.toJson(writer, value.expireEndAt)
            writer.name("expire_at")
            this.expireTimeAdapter.toJson(writer, value.expireAt)
            writer.name("merchants")
            this.merchantsAdapter.toJson(writer, value.merchants)
            writer.endObject()
            // The when is an expression of type Unit, so the branch ends with Unit.
            Unit
        }
    }
}
