/*
 * Converts RallyAcquired to and from JSON with the keys stamp_id, acquired and acquired_at.
 * Parsing collects each value into a nullable local and records in mask0 whether acquired_at
 * appeared. It then builds the object through either the plain constructor or Kotlin's
 * default-arguments constructor, which is looked up once and cached in constructorRef. Writing
 * emits all three keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.OffsetDateTime as DateSelectionHolder

import java.lang.reflect.Constructor

class RallyAcquiredJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallyAcquired>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stamp_id", "acquired",
            "acquired_at")

    /**
     * This one Long adapter serves both stamp_id and acquired.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "stampId")

    private val acquiredAtAdapter: JsonAdapter<DateSelectionHolder?> =
            moshi.adapter(DateSelectionHolder::class.java, emptySet(), "acquiredAt")

    /**
     * Marked volatile so a constructor cached by one thread is visible to the others; concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RallyAcquired>? = null

    override fun fromJson(reader: JsonReader): RallyAcquired {
        var stampId: Long? = null
        var acquired: Long? = null
        var acquiredAt: DateSelectionHolder? = null
        // All bits start set; bit 0x4 tracks acquiredAt, the only parameter that has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stampId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampId",
                        "stamp_id", reader)
                1 -> acquired = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acquired",
                        "acquired", reader)
                2 -> {
                    acquiredAt = acquiredAtAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x4 cleared equals -5, so this branch runs only when acquired_at was present;
        // the required fields are still checked below.
        return if (mask0 == -5) {
            // All parameters are present
            RallyAcquired(
                stampId = stampId ?: throw Util.missingProperty("stampId", "stamp_id",
                        reader),
                acquired = acquired ?: throw Util.missingProperty("acquired", "acquired",
                        reader),
                acquiredAt = acquiredAt
            )
        } else {
            // The default-arguments constructor takes the mask, whose still-set 0x4 bit makes
            // Kotlin use the null default for acquiredAt, followed by a trailing marker argument
            // that is passed as null.
            val localConstructor: Constructor<RallyAcquired> =
                this.constructorRef ?: RallyAcquired::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        DateSelectionHolder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                            stampId ?: throw Util.missingProperty("stampId", "stamp_id",
                                reader),
                            acquired ?: throw Util.missingProperty("acquired", "acquired",
                                reader),
                            acquiredAt,
                            mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RallyAcquired?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stamp_id")
        longAdapter.toJson(writer, value_.stampId)
        writer.name("acquired")
        longAdapter.toJson(writer, value_.acquired)
        writer.name("acquired_at")
        // Whether a null acquiredAt appears in the output depends on the writer's
        // null-serialization setting.
        acquiredAtAdapter.toJson(writer, value_.acquiredAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RallyAcquired)"
}
