/*
 * Converts between JSON objects and RallyWithProgress. fromJson reads keys in any order into local
 * nullable holders and then builds the instance, while toJson writes every property back under its
 * snake_case key. Ten keys are required and six are optional. The options table fixes which index
 * each key maps to, and a bit mask in fromJson records which optional keys appeared. When all six
 * optional keys are seen, the primary constructor is called directly; otherwise the Kotlin
 * defaults constructor is found by reflection and cached in constructorRef.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.OffsetDateTime as DateSelectionHolder
import java.lang.reflect.Constructor

class RallyWithProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallyWithProgress>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: 0 is id, 10 is description and 15 is rally_coins. Any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "grant_type", "start_at", "end_at", "count", "repitition_number", "status",
            "completed_count", "progress_status", "description", "caution", "image_url",
            "expire_at", "person_limit", "rally_coins")

    /**
     * Shared by every required Long key (id, grant_type, count, status and the rest). It yields
     * null on a JSON null, which fromJson turns into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Used for both start_at and end_at.
     */
    private val instantAdapter: JsonAdapter<DateSelectionHolder> =
            moshi.adapter(DateSelectionHolder::class.java, emptySet(), "startAt")

    /**
     * Reused for caution and image_url as well. Unlike stringAdapter, its null results are kept,
     * because those three properties are nullable.
     */
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val expireAtAdapter: JsonAdapter<DateSelectionHolder> =
            moshi.adapter(DateSelectionHolder::class.java, emptySet(), "expireAt")

    /**
     * Uses the boxed Long type because person_limit may be null, unlike the primitive Long used by
     * longAdapter.
     */
    private val personLimitAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "personLimit")

    private val rallyCoinsAdapter: JsonAdapter<List<RallyCoin>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RallyCoin::class.java),
            emptySet(), "rallyCoins")

    @Volatile
    private var constructorRef: Constructor<RallyWithProgress>? = null

    override fun fromJson(reader: JsonReader): RallyWithProgress {
        var rallyId: Long? = null
        var rallyName: String? = null
        var grantType: Long? = null
        var startAt: DateSelectionHolder? = null
        var endAt: DateSelectionHolder? = null
        var count: Long? = null
        var repititionNumber: Long? = null
        var status: Long? = null
        var completedCount: Long? = null
        var progressStatus: Long? = null
        var description: String? = null
        var caution: String? = null
        var imageUrl: String? = null
        var expireAt: DateSelectionHolder? = null
        var personLimit: Long? = null
        var rallyCoins: List<RallyCoin>? = null
        // Starts with every bit set. Each optional key that is read clears its own bit, from bit
        // 10 for description up to bit 15 for rally_coins. A bit still set later tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with a JSON null fails here at once, naming both the
                // property and the JSON key. A duplicate key simply overwrites the earlier value.
                0 -> rallyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> rallyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> grantType = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType",
                    "grant_type", reader)
                3 -> startAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
                    "start_at", reader)
                4 -> endAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
                    "end_at", reader)
                5 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                6 -> repititionNumber = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repititionNumber", "repitition_number",
                                reader)
                7 -> status = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                8 -> completedCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completedCount", "completed_count",
                                reader)
                9 -> progressStatus = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progressStatus", "progress_status",
                                reader)
                10 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Clears bit 10 (0x400) even when the value read is null, so an explicit JSON
                    // null is passed through rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    caution = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    personLimit = personLimitAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    rallyCoins = rallyCoinsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed whole, nested objects included, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the six optional bits can change, so 0xFFFF03FF means bits 10 to 15 were all
        // cleared. For example, JSON with every key except person_limit leaves mask0 at 0xFFFF43FF
        // and takes the reflective branch. In both branches, required keys absent from the object
        // are reported only here, after the whole object has been read.
        return if (mask0 == 0xFFFF03FF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RallyWithProgress(
                    id = rallyId ?: throw Util.missingProperty("id", "id", reader),
                    name = rallyName ?: throw Util.missingProperty("name", "name",
                        reader),
                    grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type",
                            reader),
                    startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                    endAt = endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
                    count = count ?: throw Util.missingProperty("count", "count", reader),
                    repititionNumber = repititionNumber ?: throw Util.missingProperty("repititionNumber",
                            "repitition_number", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    completedCount = completedCount ?: throw Util.missingProperty("completedCount", "completed_count",
                            reader),
                    progressStatus = progressStatus ?: throw Util.missingProperty("progressStatus",
                            "progress_status", reader),
                    description = description,
                    caution = caution,
                    imageUrl = imageUrl,
                    expireAt = expireAt,
                    personLimit = personLimit,
                    rallyCoins = rallyCoins
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: RallyWithProgress::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, DateSelectionHolder::class.java,
                    DateSelectionHolder::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, DateSelectionHolder::class.java, Long::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The lookup above takes primitive long for the non-null Long parameters, boxed Long
            // for personLimit, then an Int mask and the marker type. The arguments follow that
            // order: the sixteen properties, then mask0, then null for the marker. Kotlin's
            // synthetic constructor substitutes a default only where mask0 still has the bit set.
            // So if description is supplied and rally_coins is absent, description keeps its value
            // and rallyCoins takes its default.
            localConstructor.newInstance(
                    rallyId ?: throw Util.missingProperty("id", "id", reader),
                    rallyName ?: throw Util.missingProperty("name", "name", reader),
                    grantType ?: throw Util.missingProperty("grantType", "grant_type", reader),
                    startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                    endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
                    count ?: throw Util.missingProperty("count", "count", reader),
                    repititionNumber ?: throw Util.missingProperty("repititionNumber", "repitition_number", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    completedCount ?: throw Util.missingProperty("completedCount", "completed_count", reader),
                    progressStatus ?: throw Util.missingProperty("progressStatus", "progress_status", reader),
                    description,
                    caution,
                    imageUrl,
                    expireAt,
                    personLimit,
                    rallyCoins,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all sixteen keys in a fixed order with the same adapters fromJson uses, so its output
     * can be read back. A null value_ is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RallyWithProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("grant_type")
        longAdapter.toJson(writer, value_.grantType)
        writer.name("start_at")
        instantAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        instantAdapter.toJson(writer, value_.endAt)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("repitition_number")
        longAdapter.toJson(writer, value_.repititionNumber)
        writer.name("status")
        longAdapter.toJson(writer, value_.status)
        writer.name("completed_count")
        longAdapter.toJson(writer, value_.completedCount)
        writer.name("progress_status")
        longAdapter.toJson(writer, value_.progressStatus)
        // Nullable properties are handed to their adapters as they are, and whether a null key
        // appears in the output is left to the writer's settings.
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("caution")
        descriptionAdapter.toJson(writer, value_.caution)
        writer.name("image_url")
        descriptionAdapter.toJson(writer, value_.imageUrl)
        writer.name("expire_at")
        expireAtAdapter.toJson(writer, value_.expireAt)
        writer.name("person_limit")
        personLimitAdapter.toJson(writer, value_.personLimit)
        writer.name("rally_coins")
        rallyCoinsAdapter.toJson(writer, value_.rallyCoins)
        writer.endObject()
    }

    /**
     * Gives a readable name when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RallyWithProgress)"
}
