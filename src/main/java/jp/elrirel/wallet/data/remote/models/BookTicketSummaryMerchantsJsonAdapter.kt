/*
 * Reads and writes BookTicketSummaryMerchants JSON objects. fromJson collects id and the two
 * expiry dates into locals and tracks in a bitmask which date keys appeared. It then picks the
 * primary constructor or the reflective defaults-aware one based on that mask. toJson writes all
 * three keys back in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.elrirel.wallet.data.remote.tools.XNullable
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier")
public class BookTicketSummaryMerchantsJsonAdapter(moshi: Moshi) : JsonAdapter<BookTicketSummaryMerchants>() {
    /**
     * Indexes 0 to 2 map to the branches in fromJson; unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "expire_start_at",
            "expire_end_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    /**
     * Looked up with the XNullable qualifier and shared by both expiry fields.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter<DateTime?>(DateTime::class.java, setOf(XNullable()), "expireStartAt")

    /**
     * Filled in on the first partial object and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<BookTicketSummaryMerchants>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketSummaryMerchants)"

    override fun fromJson(reader: JsonReader): BookTicketSummaryMerchants {
        var id_: Long? = null
        var expireStartAt_: DateTime? = null
        var expireEndAt_: DateTime? = null
        // Bit 1 marks expire_start_at and bit 2 marks expire_end_at, and each is cleared when its
        // key is read, even with a null value. Bit 0 for id stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id_ = longAdapter.fromJson(reader)
                    if (id_ == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    expireStartAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    expireEndAt_ = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Clearing 0x2 and 0x4 from -1 gives -7, so -7 means both dates appeared. A body with only
        // id keeps mask0 at -1, and both dates fall back to null through the reflective
        // constructor.
        reader.endObject()

        // All optional properties present: call the primary constructor directly
        return if (mask0 == -7) {
            BookTicketSummaryMerchants(id_ ?: throw missingProperty("id", "id", reader),
                    expireStartAt_,
                    expireEndAt_)
        } else {
            val localConstructorRef = this.constructorRef ?: BookTicketSummaryMerchants::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    DateTime::class.java,
                    DateTime::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the lookup above declared.
            localConstructorRef.newInstance(id_ ?: throw missingProperty("id", "id", reader),
                    expireStartAt_,
                    expireEndAt_,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, BookTicketSummaryMerchants: BookTicketSummaryMerchants?) {
        // A null value throws rather than writing JSON null; wrap the adapter with nullSafe() for
        // that.
        BookTicketSummaryMerchants ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, BookTicketSummaryMerchants.id)
        writer.name("expire_start_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummaryMerchants.expireStartAt)
        writer.name("expire_end_at")
        nullableDateTimeAdapter.toJson(writer, BookTicketSummaryMerchants.expireEndAt)
        writer.endObject()
    }
}
