/*
 * Reads and writes InlineResponse200 as a JSON object with two keys: "is_maintenance", an Int that
 * must be present and non-null, and "message", which may be null or absent. fromJson records in a
 * bitmask whether message appeared. If it did, the ordinary constructor is used. Otherwise the
 * adapter calls Kotlin's synthetic default-arguments constructor, so the class's declared default
 * for message applies. That constructor is looked up by reflection once and cached in
 * constructorRef.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineResponse200JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse200>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_maintenance", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "isMaintenance")
    /**
     * This is typed nullable although it is the same String adapter, because message accepts a
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<InlineResponse200>? = null

    override fun fromJson(reader: JsonReader): InlineResponse200 {
        var isMaintenance: Int? = null
        var message: String? = null

        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isMaintenance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMaintenance", "is_maintenance",
                            reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // Bit 1 is message's parameter position, and clearing it turns -1 into -3, the
                    // value the check below looks for.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means message was present, even as an explicit null, so no default is needed.
        if (mask == -3) {
            return InlineResponse200(
                    isMaintenance = isMaintenance ?: throw Util.missingProperty("isMaintenance", "is_maintenance", reader),
                    message = message
            )
        } else {
            // Uses the synthetic constructor that fills in defaults for the missing properties.
            val localConstructor: Constructor<InlineResponse200> = constructorRef ?:
            InlineResponse200::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // If message is absent, mask stays -1 and its bit 1 is set, so the constructor
            // replaces the passed null message with the default. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    isMaintenance ?: throw Util.missingProperty("isMaintenance", "is_maintenance", reader),
                    message,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse200?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_maintenance")
        intAdapter.toJson(writer, value_.isMaintenance)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InlineResponse200)"
}
