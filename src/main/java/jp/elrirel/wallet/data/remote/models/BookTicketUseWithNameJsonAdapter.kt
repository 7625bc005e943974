/*
 * Reads and writes BookTicketUseWithName from a JSON object with five keys: id, acquire_id, times
 * and name are required, and image_url is optional. fromJson collects values into locals and
 * records in a bitmask whether image_url was seen. If it was, fromJson calls the primary
 * constructor; otherwise it uses Kotlin's default-argument constructor, looked up by reflection
 * and cached in constructorRef. toJson writes all five keys in a fixed order. Three adapters from
 * the supplied Moshi are shared across calls.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTicketUseWithNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookTicketUseWithName>() {
    @Volatile
    private var constructorRef:
            Constructor<BookTicketUseWithName>? = null

    /**
     * Positions 0 to 4 drive the when branches in fromJson, so this list and those branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "acquire_id", "times",
            "name", "image_url")

    /**
     * Used for id, acquire_id and times alike, although the name argument mentions only the first.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(BookTicketUseWithName)"

    override fun fromJson(reader: JsonReader): BookTicketUseWithName {
        var id: Long? = null
        var acquireId: Long? = null
        var times: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        // Every bit starts set, meaning use the default. Bit 4 (0x10) stands for imageUrl, the
        // fifth constructor parameter, and is cleared once image_url is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    acquireId = longAdapter.fromJson(reader)
                    if (acquireId == null) {
                        throw Util.unexpectedNull("acquireId", "acquire_id", reader)
                    }
                }
                2 -> {
                    times = longAdapter.fromJson(reader)
                    if (times == null) {
                        throw Util.unexpectedNull("times", "times", reader)
                    }
                }
                3 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null still counts
                    // as present and -1 becomes -17.
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means only the imageUrl bit was cleared, so image_url was present, no default is
        // needed and the primary constructor is called directly.
        if (mask0 == -17) {
            return BookTicketUseWithName(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acquireId = acquireId ?: throw Util.missingProperty("acquireId", "acquire_id",
                        reader),
                times = times ?: throw Util.missingProperty("times", "times", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl
            )
        } else {
            // The parameter types mirror the five properties, followed by the int mask and the
            // marker parameter that Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<BookTicketUseWithName> = this.constructorRef ?:
                    BookTicketUseWithName::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // With mask0 = -1 the imageUrl bit is set, so the constructor ignores the passed null
            // and applies imageUrl's default, while the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                times ?: throw Util.missingProperty("times", "times", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookTicketUseWithName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("acquire_id")
        longAdapter.toJson(writer, value_.acquireId)
        writer.name("times")
        longAdapter.toJson(writer, value_.times)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
