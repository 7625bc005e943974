/*
 * Converts BookTicketSummary to and from JSON objects by walking the reader key by key. fromJson
 * keeps each value in a local variable and records in a bitmask which of the seven optional keys
 * appeared. It then calls either the primary constructor or, when an optional key was absent, the
 * defaults-aware constructor through reflection with that mask. The delegate adapters are resolved
 * from the Moshi instance once, at construction, and serve both directions.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.elrirel.wallet.data.remote.tools.XNullable
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier")
public class BookTicketSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<BookTicketSummary>() {
    /**
     * The order here fixes the indexes selectName returns: id is 0 and merchants is 9, and a key
     * not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "sales_amount",
            "image_url",
            "sell_start_at",
            "sell_end_at",
            "expire_start_at",
            "expire_end_at",
            "expire_days",
            "merchants")

    /**
     * Serves both id and sales_amount; the trailing string is only the property name Moshi puts in
     * error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    /**
     * Requested with the XNullable qualifier, so Moshi resolves the adapter registered for that
     * annotation; all four date-time properties share it.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter<DateTime?>(DateTime::class.java, setOf(XNullable()), "sellStartAt")

    /**
     * Uses the boxed Long type to match the nullable expireDays, and is also looked up through the
     * XNullable qualifier.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, setOf(XNullable()), "expireDays")

    private val merchantsAdapter: JsonAdapter<List<BookTicketSummaryMerchants>?> =
            moshi.adapter<List<BookTicketSummaryMerchants>?>(Types.newParameterizedType(List::class.java,
            BookTicketSummaryMerchants::class.java), emptySet(), "merchants")

    /**
     * Caches the reflective constructor after its first lookup; concurrent first calls may each
     * look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<BookTicketSummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketSummary)"

    override fun fromJson(reader: JsonReader): BookTicketSummary {
        var id_: Long? = null
        var name_: String? = null
        var salesAmount_: Long? = null
        var imageUrl_: String? = null
        var sellStartAt_: DateTime? = null
        var sellEndAt_: DateTime? = null
        var expireStartAt_: DateTime? = null
        var expireEndAt_: DateTime? = null
        var expireDays_: Long? = null
        var merchants_: List<BookTicketSummaryMerchants>? = null
        // Starts with all bits set, and each optional key that is read clears its own bit: bit 3
        // for image_url through bit 9 for merchants. Bits 0–2 belong to the required properties
        // and are never cleared. A key present with a JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id_ = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while an absent key
                    // fails later with missingProperty.
                    if (id_ == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name_ = stringAdapter.fromJson(reader)
                    if (name_ == null) throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    salesAmount_ = longAdapter.fromJson(reader)
                    if (salesAmount_ == null) throw unexpectedNull("salesAmount", "sales_amount",
                    reader)
                }
                3 -> {
                    imageUrl_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    sellStartAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    sellEndAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    expireStartAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    expireEndAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    expireDays_ = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    merchants_ = merchantsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        // The optional bits sum to 0x3F8 = 1016, so -1 with all of them cleared is -1017. For
        // example, a body with only id, name, sales_amount and image_url leaves mask0 at -9 and
        // takes the reflective branch.
        reader.endObject()

        // All optional properties present: call the primary constructor directly
        return if (mask0 == -1017) {
            BookTicketSummary(id_ ?: throw missingProperty("id", "id", reader),
                    name_ ?: throw missingProperty("name", "name", reader),
                    salesAmount_ ?: throw missingProperty("salesAmount", "sales_amount", reader),
                    imageUrl_,
                    sellStartAt_,
                    sellEndAt_,
                    expireStartAt_,
                    expireEndAt_,
                    expireDays_,
                    merchants_)
        } else {
            // The signature is the ten property types, then the int mask and the marker type; Long
            // is primitive for id and salesAmount but boxed for the nullable expireDays.
            val localConstructorRef = this.constructorRef ?: BookTicketSummary::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 make those parameters take their declared default of null,
            // and the final null fills the marker slot. The required properties are checked before
            // the call.
            localConstructorRef.newInstance(id_ ?: throw missingProperty("id", "id", reader),
                    name_ ?: throw missingProperty("name", "name", reader),
                    salesAmount_ ?: throw missingProperty("salesAmount", "sales_amount", reader),
                    imageUrl_,
                    sellStartAt_,
                    sellEndAt_,
                    expireStartAt_,
                    expireEndAt_,
                    expireDays_,
                    merchants_,
                    mask0,
                    null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        BookTicketSummary: BookTicketSummary?
    ) {
        // Passing null throws; callers that must write null need to wrap this adapter with
        // nullSafe().
        BookTicketSummary ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, including ones whose value is null; whether a null shows up in the
        // output is left to the delegate adapter and the writer.
        writer.name("id")
        longAdapter.toJson(writer, BookTicketSummary.id)
        writer.name("name")
        stringAdapter.toJson(writer, BookTicketSummary.name)
        writer.name("sales_amount")
        longAdapter.toJson(writer, BookTicketSummary.salesAmount)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, BookTicketSummary.imageUrl)
        writer.name("sell_start_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummary.sellStartAt)
        writer.name("sell_end_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummary.sellEndAt)
        writer.name("expire_start_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummary.expireStartAt)
        writer.name("expire_end_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummary.expireEndAt)
        writer.name("expire_days")
        nullableLongAdapter.toJson(writer, BookTicketSummary.expireDays)
        writer.name("merchants")
        merchantsAdapter.toJson(writer, BookTicketSummary.merchants)
        writer.endObject()
    }
}
