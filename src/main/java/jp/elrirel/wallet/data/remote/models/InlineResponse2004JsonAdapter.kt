/*
 * Converts InlineResponse2004 to and from a JSON object with eight optional keys: a name, two
 * ZonedDateTime values, four Long values and an Error. fromJson clears one bit of a mask for each
 * key it meets. It uses the plain constructor when all eight keys were present, and a reflective
 * defaults constructor, cached in constructorRef, when any were missing. Keys of the same type
 * share one adapter. toJson writes all eight keys in the order of the options list.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2004JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2004>() {
    /**
     * The position of each name is both the index that selectName returns and the mask bit that
     * key clears, from 0 for name to 7 for error. Keep this list, the when branches and the bit
     * numbers aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "start_at",
            "end_at",
            "user_limit",
            "user_limit_amount",
            "user_remain_times",
            "user_remain_amount",
            "error"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * This adapter is shared by start_at and end_at. Its conversion comes from whatever adapter
     * the given Moshi resolves for ZonedDateTime.
     */
    private val nullableDateAdapter: JsonAdapter<DateTime?> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "startAt"
    )

    /**
     * This adapter is shared by the four Long fields. javaObjectType asks for the boxed Long, so a
     * JSON null is accepted.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "userLimit"
    )

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(
        Error::class.java,
        emptySet(),
        "error"
    )

    /**
     * The field stays null until the first object with a missing key. After that it holds the
     * looked-up defaults constructor for reuse.
     */
    @Volatile
    private var constructorRef: Constructor<InlineResponse2004>? = null

    override fun fromJson(reader: JsonReader): InlineResponse2004 {
        var name: String? = null
        var startAt: DateTime? = null
        var endAt: DateTime? = null
        var userLimit: Long? = null
        var userLimitAmount: Long? = null
        var userRemainTimes: Long? = null
        var userRemainAmount: Long? = null
        var error: Error? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    startAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    endAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    userLimit = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    userLimitAmount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    userRemainTimes = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    userRemainAmount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all of bits 0 to 7 from -1 leaves -256, so this path runs only when every key
        // appeared. For example, input with just name and error leaves -1 & ~1 & ~128 = -130. Bits
        // 1 to 6 stay set, so those six fields take their defaults.
        if (mask0 == -256) {
            var result = InlineResponse2004(
                name = name,
                startAt = startAt,
                endAt = endAt,
                userLimit = userLimit,
                userLimitAmount = userLimitAmount,
                userRemainTimes = userRemainTimes,
                userRemainAmount = userRemainAmount,
                error = error
            )
            return result
        } else {
            // Some properties were absent, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<InlineResponse2004> = this.constructorRef
                ?: InlineResponse2004::class.java.getDeclaredConstructor(
                    String::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Error::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the lookup's order: the eight field values, then mask0, then
            // null for the marker. The parameter types above must match the synthetic constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            return localConstructor.newInstance(
                name,
                startAt,
                endAt,
                userLimit,
                userLimitAmount,
                userRemainTimes,
                userRemainAmount,
                error,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse2004?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, whatever order they were read in. Null fields are
        // still named, and whether they appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("start_at")
        nullableDateAdapter.toJson(writer, value.startAt)
        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value.endAt)
        writer.name("user_limit")
        nullableLongAdapter.toJson(writer, value.userLimit)
        writer.name("user_limit_amount")
        nullableLongAdapter.toJson(writer, value.userLimitAmount)
        writer.name("user_remain_times")
        nullableLongAdapter.toJson(writer, value.userRemainTimes)
        writer.name("user_remain_amount")
        nullableLongAdapter.toJson(writer, value.userRemainAmount)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * GeneratedJsonAdapter(InlineResponse2004) is 40 characters, within the 41 reserved.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InlineResponse2004").append(')')
    }
}
