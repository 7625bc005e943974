/*
 * Reads and writes the BookTicketMerchants JSON object. fromJson stores each known key in a local,
 * enforces the required id and name, and tracks the two optional timestamps in a bit mask. When
 * both timestamps were present, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-argument constructor, found by reflection and cached in constructorRef. toJson
 * writes the four keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.data.remote.tools.XNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTicketMerchantsJsonAdapter(moshi: Moshi) : JsonAdapter<BookTicketMerchants>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "expire_start_at",
        "expire_end_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Shared by both timestamp keys and looked up with the XNullable qualifier. Its result, null
     * included, is stored as read.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        setOf(XNullable()), "expireStartAt")

    @Volatile
    private var constructorRef: Constructor<BookTicketMerchants>? = null
    override fun toString(): String = "GeneratedJsonAdapter(BookTicketMerchants)".toString()

    override fun fromJson(reader: JsonReader): BookTicketMerchants {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var expireStartAt: DateTime? = null
        var expireEndAt: DateTime? = null
        // A cleared bit marks an optional parameter read from JSON; set bits take the default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id and name reject an explicit null at once. Their bits 0 and 1 are never
                // cleared, so they stay set in the mask on both paths.
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    expireStartAt = dateTimeAdapter.fromJson(reader)
                    // Bit 1 shl 2 = 0x4 matches expireStartAt's position as the third constructor
                    // parameter. Reading a null still clears it.
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    expireEndAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()

        // Every optional parameter was read, so the primary constructor can be used directly.
        if (mask == 0xfffffff3.toInt()) {
            // 0xfffffff3 is -1 with bits 2 and 3 cleared. For example, an object with both date
            // keys, even null ones, lands here. An object without expire_end_at keeps bit 3 set
            // and goes to the else branch.
            return BookTicketMerchants(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                expireStartAt = expireStartAt,
                expireEndAt = expireEndAt
            )
        } else {
            // This is the synthetic constructor signature: the four declared parameter types, then
            // an int for the mask and the marker type. It must follow the data class declaration
            // exactly.
            val localConstructor = this.constructorRef ?:
            BookTicketMerchants::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                DateTime::class.java,
                DateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Both defaults in BookTicketMerchants are null, so this path yields the same property
            // values as the direct call would. The mask still tells the constructor which
            // parameters to replace, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                expireStartAt,
                expireEndAt,
                mask,
                null
            )
        }
    }

    /**
     * Writes all four keys in options order. Null timestamps are handed to the qualified adapter
     * rather than the keys being skipped.
     */
    override fun toJson(writer: JsonWriter, value: BookTicketMerchants?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("expire_start_at")
        dateTimeAdapter.toJson(writer, value.expireStartAt)
        writer.name("expire_end_at")
        dateTimeAdapter.toJson(writer, value.expireEndAt)
        writer.endObject()
    }
}
