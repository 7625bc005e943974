/*
 * Converts InlineResponse20015 to and from a JSON object with the keys area_locations and type,
 * and hands each value to an adapter that Moshi supplies for its type. fromJson records in a
 * bitmask which keys appeared. It then picks either the plain constructor or a reflective defaults
 * constructor, cached after the first lookup. toJson always writes both keys in a fixed order and
 * rejects a null value.
 */
package jp.elrirel.wallet.data.remote.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InlineResponse20015JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse20015>() {
    /**
     * The order of names here fixes the indexes that selectName returns: 0 is area_locations and 1
     * is type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("area_locations", "type")

    private val nullableListOfAreaLocationAdapter: JsonAdapter<List<AreaLocation>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AreaLocation::class.java,
            ),
            emptySet(),
            "areaLocations"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<InlineResponse20015>? = null

    override fun fromJson(reader: JsonReader): InlineResponse20015 {
        var areaLocations: List<AreaLocation>? = null
        var type: Int? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaLocations = nullableListOfAreaLocationAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be consumed
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so this holds only when both keys appeared. A
        // duplicate key just clears the same bit again and the later value wins.
        if (mask0 == -4) {
            return InlineResponse20015(
                areaLocations,
                type,
            )
        } else {
            // Some properties were absent, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<InlineResponse20015> = this.constructorRef
                ?: InlineResponse20015::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                areaLocations,
                type,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse20015?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_locations")
        nullableListOfAreaLocationAdapter.toJson(writer, value.areaLocations)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InlineResponse20015").append(')')
    }
}
