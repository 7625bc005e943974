/*
 * Converts between JSON objects and RallyParticipation values for Moshi, in both directions.
 * fromJson reads each known key into a local variable through a few shared per-type adapters. It
 * records in mask0 which of the five defaulted fields were present. It then builds the object with
 * the plain constructor, or, when any defaulted key was absent, with Kotlin's synthetic defaults
 * constructor, which is found once by reflection and cached in constructorRef. toJson writes all
 * fifteen fields back under their snake_case keys, and the key order in options, the when branches
 * and the mask bits must stay in step.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.OffsetDateTime as DateSelectionHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RallyParticipationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallyParticipation>() {
    /**
     * selectName returns the position of a key in this list, so index 0 is id and 14 is
     * person_limit; inserting or reordering keys shifts every branch in fromJson and the mask bits
     * tied to branches 10 to 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "grant_type",
        "start_at", "end_at", "count", "repitition_number", "status", "completed_count",
        "progress_status", "description", "caution", "image_url", "expire_at",
        "person_limit")

    /**
     * Adapter for non-null primitive longs, shared in both directions by every required Long
     * field: id, grant_type, count, repitition_number, status, completed_count and
     * progress_status. fromJson still turns a null result into an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<kotlin.Long> =
        moshi.adapter(kotlin.Long::class.javaPrimitiveType, emptySet(), "id")

    private val nameAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "name")

    /**
     * Shared by start_at and end_at; both are required, so a null read from either key is rejected
     * in fromJson.
     */
    private val startAtAdapter: JsonAdapter<DateSelectionHolder>
        = moshi.adapter(DateSelectionHolder::class.java,
        emptySet(), "startAt")

    /**
     * Nullable string adapter shared by description, caution and image_url, so a JSON null for any
     * of them is kept as null rather than rejected.
     */
    private val descriptionAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "description")

    private val expireAtAdapter: JsonAdapter<DateSelectionHolder?>
        = moshi.adapter(DateSelectionHolder::class.java,
        emptySet(), "expireAt")

    /**
     * Uses the boxed Long type, unlike idAdapter, so person_limit can be read and written as null.
     */
    private val personLimitAdapter: JsonAdapter<kotlin.Long?> =
        moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "personLimit")

    @Volatile
    private var constructorRef: Constructor<RallyParticipation>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"RallyParticipation"})"

    public override fun fromJson(reader: JsonReader): RallyParticipation {
        var id: kotlin.Long? = null
        var name: kotlin.String? = null
        var grantType: kotlin.Long? = null
        var startAt: DateSelectionHolder? = null
        var endAt: DateSelectionHolder? = null
        var count: kotlin.Long? = null
        var repititionNumber: kotlin.Long? = null
        var status: kotlin.Long? = null
        var completedCount: kotlin.Long? = null
        var progressStatus: kotlin.Long? = null
        var description: kotlin.String? = null
        var caution: kotlin.String? = null
        var imageUrl: kotlin.String? = null
        var expireAt: DateSelectionHolder? = null
        var personLimit: kotlin.Long? = null
        // Starts with every bit set; branches 10 to 14 clear bits 10 to 14 when their key appears,
        // so a bit still set marks a defaulted parameter whose key was absent. The ten required
        // fields use no bits; their absence shows as a null local instead.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws unexpectedNull here, while a key that never
                // appears is caught after the loop by missingProperty. If a key repeats, the later
                // value overwrites the earlier one.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> grantType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType",
                    "grant_type", reader)
                3 -> startAt = startAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startAt", "start_at", reader)
                4 -> endAt = startAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
                    "end_at", reader)
                5 -> count = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                    reader)
                6 -> repititionNumber = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "repititionNumber", "repitition_number", reader)
                7 -> status = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                8 -> completedCount = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completedCount", "completed_count", reader)
                9 -> progressStatus = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "progressStatus", "progress_status", reader)
                10 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit
                    // "description": null passes that null through as given rather than leaving
                    // the parameter to its default.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    caution = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    personLimit = personLimitAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff83ff has every bit set except bits 10 to 14, which is what mask0 holds once all
        // five defaulted keys were read. For example, JSON with only description among them leaves
        // mask0 at 0xfffffbff, which fails this test and takes the reflective path.
        return if (mask0 == 0xffff83ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RallyParticipation(
                id = id?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type",
                    reader),
                startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                endAt = endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader),
                repititionNumber = repititionNumber ?: throw Util.missingProperty("repititionNumber",
                    "repitition_number", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                completedCount = completedCount ?: throw Util.missingProperty("completedCount",
                    "completed_count", reader),
                progressStatus = progressStatus ?: throw Util.missingProperty("progressStatus",
                    "progress_status", reader),
                description = description,
                caution = caution,
                imageUrl = imageUrl,
                expireAt = expireAt,
                personLimit = personLimit
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RallyParticipation> = this.constructorRef ?:
                RallyParticipation::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType,
                    DateSelectionHolder::class.java,
                    DateSelectionHolder::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, DateSelectionHolder::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).
                also { this.constructorRef = it }
            // Arguments follow the parameter types listed above. mask0 goes in the Int slot, so
            // each parameter whose bit is still set takes its declared default and the value
            // passed for it (null here) is ignored. The final null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                grantType ?: throw Util.missingProperty("grantType", "grant_type", reader),
                startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
                count ?: throw Util.missingProperty("count", "count", reader),
                repititionNumber ?: throw Util.missingProperty("repititionNumber",
                    "repitition_number", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                completedCount ?: throw Util.missingProperty("completedCount",
                    "completed_count", reader),
                progressStatus ?: throw Util.missingProperty("progressStatus",
                    "progress_status", reader),
                description,
                caution,
                imageUrl,
                expireAt,
                personLimit,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; callers that need null output must
     * wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: RallyParticipation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options, including the optional ones; null
        // optional values are handed to their nullable adapters unchanged.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("grant_type")
        idAdapter.toJson(writer, value_.grantType)
        writer.name("start_at")
        startAtAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        startAtAdapter.toJson(writer, value_.endAt)
        writer.name("count")
        idAdapter.toJson(writer, value_.count)
        writer.name("repitition_number")
        idAdapter.toJson(writer, value_.repititionNumber)
        writer.name("status")
        idAdapter.toJson(writer, value_.status)
        writer.name("completed_count")
        idAdapter.toJson(writer, value_.completedCount)
        writer.name("progress_status")
        idAdapter.toJson(writer, value_.progressStatus)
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
        writer.endObject()
    }
}
