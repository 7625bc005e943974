/*
 * Maps Rally objects to and from JSON objects with thirteen keys. Eight are required: id, name,
 * grant_type, start_at, end_at, count, repitition_number and status. Five are optional:
 * description, caution, image_url, expire_at and person_limit. fromJson reads keys in any order
 * through adapters built once from Moshi, fails on a null or absent required value, and tracks in
 * mask0 which optional keys were present. When all five were present it calls Rally's constructor
 * directly; otherwise it calls, through a cached reflective handle, the constructor that supplies
 * Kotlin defaults for the absent ones. toJson writes all thirteen keys in the options order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.OffsetDateTime as DateSelectionHolder
import java.lang.reflect.Constructor

class RallyJsonAdapter(moshi: Moshi) : JsonAdapter<Rally>() {
    /**
     * selectName returns the index into this list; each index equals the field's constructor
     * position, so indices 8 to 12 line up with mask bits 8 to 12 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "grant_type", "start_at", "end_at", "count", "repitition_number", "status", "description", "caution", "image_url", "expire_at", "person_limit")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val dateAdapter: JsonAdapter<DateSelectionHolder> =
        moshi.adapter(DateSelectionHolder::class.java, emptySet(), "startAt")
    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val expireAtAdapter: JsonAdapter<DateSelectionHolder?> =
        moshi.adapter(DateSelectionHolder::class.java, emptySet(), "expireAt")
    private val personLimitAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "personLimit")

    /**
     * Filled lazily by the first object that lacks an optional key; volatile so the stored
     * reference is visible across threads, and threads racing here each store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Rally>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Rally)"

    override fun fromJson(reader: JsonReader): Rally {
        var id: Long? = null
        var name: String? = null
        var grantType: Long? = null
        var startAt: DateSelectionHolder? = null
        var endAt: DateSelectionHolder? = null
        var count: Long? = null
        var repititionNumber: Long? = null
        var status: Long? = null
        var description: String? = null
        var caution: String? = null
        var imageUrl: String? = null
        var expireAt: DateSelectionHolder? = null
        var personLimit: Long? = null
        // Every set bit means the matching parameter takes its default; branches 8 to 12 clear
        // bits 0x0100 through 0x1000 as their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                2 -> {
                    grantType = longAdapter.fromJson(reader)
                    if (grantType == null) {
                        throw Util.unexpectedNull(
                            "grantType",
                            "grant_type",
                            reader
                        )
                    }
                }
                3 -> {
                    startAt = dateAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull(
                            "startAt",
                            "start_at",
                            reader
                        )
                    }
                }
                4 -> {
                    endAt = dateAdapter.fromJson(reader)
                    if (endAt == null) {
                        throw Util.unexpectedNull(
                            "endAt",
                            "end_at",
                            reader
                        )
                    }
                }
                5 -> {
                    count = longAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader
                        )
                    }
                }
                6 -> {
                    repititionNumber = longAdapter.fromJson(reader)
                    if (repititionNumber == null) {
                        throw Util.unexpectedNull(
                            "repititionNumber",
                            "repitition_number",
                            reader
                        )
                    }
                }
                7 -> {
                    status = longAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
                8 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Cleared whether the value is a string or null, so an explicit null overrides
                    // the default just as a string would.
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    caution = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    personLimit = personLimitAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1F00 is 7936, and -1 with those five bits cleared is -7937, so the direct call runs
        // only when every optional key appeared. Example: JSON with only description among the
        // optional keys leaves mask0 at -257 and takes the reflective branch.
        return if (mask0 == -7937) {
            Rally(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                grantType = grantType
                    ?: throw Util.missingProperty("grantType", "grant_type", reader),
                startAt = startAt
                    ?: throw Util.missingProperty("startAt", "start_at", reader),
                endAt = endAt
                    ?: throw Util.missingProperty("endAt", "end_at", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader),
                repititionNumber =  repititionNumber
                    ?: throw Util.missingProperty("repititionNumber", "repitition_number", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                description = description,
                caution = caution,
                imageUrl = imageUrl,
                expireAt = expireAt,
                personLimit = personLimit
            )
        } else {
            // Parameter types follow Rally's order, with primitive long for non-null Long and
            // boxed Long for personLimit, then the int mask and the marker; any mismatch with
            // Rally's declaration makes getDeclaredConstructor throw.
            val localConstructor: Constructor<Rally> = this.constructorRef ?:
            Rally::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                DateSelectionHolder::class.java,
                DateSelectionHolder::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                DateSelectionHolder::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the defaults constructor which optional parameters to replace.
            // Required fields are checked while the arguments are evaluated, so a missing one
            // throws missingProperty before any object is built.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                grantType
                    ?: throw Util.missingProperty("grantType", "grant_type", reader),
                startAt
                    ?: throw Util.missingProperty("startAt", "start_at", reader),
                endAt
                    ?: throw Util.missingProperty("endAt", "end_at", reader),
                count
                    ?: throw Util.missingProperty("count", "count", reader),
                repititionNumber
                    ?: throw Util.missingProperty("repititionNumber", "repitition_number", reader),
                status
                    ?: throw Util.missingProperty("status", "status", reader),
                description,
                caution,
                imageUrl,
                expireAt,
                personLimit,
                mask0,
                null
            )
        }
    }

    /**
     * A null Rally is refused rather than written; the nullable fields are handed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: Rally?) {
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
        dateAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        dateAdapter.toJson(writer, value_.endAt)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("repitition_number")
        longAdapter.toJson(writer, value_.repititionNumber)
        writer.name("status")
        longAdapter.toJson(writer, value_.status)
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
