/*
 * Converts JSON to and from InlineResponse20014, whose two properties are nullable and default to
 * null. fromJson clears one mask bit for each key it finds and calls the constructor directly only
 * when both keys appeared. Otherwise it calls a cached default-argument constructor so that any
 * absent property takes its default. toJson always writes both keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineResponse20014JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineResponse20014>() {

    /**
     * Found by reflection the first time a key is absent, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<InlineResponse20014>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("areas", "type")

    private val areasAdapter: JsonAdapter<List<Area>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Area::class.java), emptySet(), "areas")

    private val typeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): InlineResponse20014 {
        var areas: List<Area>? = null
        var type: Int? = null
        // Bit 0 set means areas not yet read; bit 1 set means type not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    areas = areasAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both keys were read. With only type present the
        // mask is -2, and areas takes its default of null.
        return if (mask0 == -4) {
            InlineResponse20014(
                areas = areas,
                type = type
            )
        } else {
            // Parameter types are the two properties, then the Int mask and the marker class
            // Kotlin appends to default-argument constructors.
            val constructorRef = constructorRef ?: InlineResponse20014::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(
                areas, type, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse20014?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("areas")
        areasAdapter.toJson(writer, value_.areas)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InlineResponse20014)"
    }
}
